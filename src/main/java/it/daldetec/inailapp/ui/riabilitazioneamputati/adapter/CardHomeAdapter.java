/*
 * Shows category cards in a RecyclerView: each card's icon is decoded from a Base64 string held in
 * the model, its title is the category name, and a clock icon marks disabled categories. Tapping a
 * card sends the category id, as a string, to the ItemClickListener given at construction. The
 * list can be swapped with setListCategorie and may be null, in which case no items are shown.
 */
package it.daldetec.inailapp.ui.riabilitazioneamputati.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import it.daldetec.inailapp.R;
import it.daldetec.inailapp.ui.riabilitazioneamputati.interfaces.ItemClickListener;
import it.daldetec.inailapp.ui.riabilitazioneamputati.model.CategoryModel;

import java.util.List;
import java.util.Objects;

@Keep
public class CardHomeAdapter extends RecyclerView.Adapter<CardHomeAdapter.CardHomeViewHolder> {

    private List<CategoryModel> listCategorie;
    private Context mContext;
    private ItemClickListener mItemClickListener;

    public CardHomeAdapter(Context context, List<CategoryModel> listCategorie, ItemClickListener listener) {
        this.mContext = context;
        this.listCategorie = listCategorie;
        this.mItemClickListener = listener;
    }

    public static class CardHomeViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImage;
        public TextView titleText;
        public CardView cardView;
        public ImageView timeIcon;


        public CardHomeViewHolder(View view){
            super(view);
            this.cardView = (CardView) view.findViewById(R.id.cardCategoria);
            this.titleText = view.findViewById(R.id.titleCard);
            this.iconImage = view.findViewById(R.id.iconCategoria);
            this.timeIcon = view.findViewById(R.id.iconTime);
        }
    }

    private void notifyCategoryClicked(CategoryModel categoryModel, View view) {
        // The id is sent whether or not the category is enabled.
        mItemClickListener.onClick(String.valueOf(categoryModel.getId()));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHomeViewHolder holder, int position) {
        CategoryModel categoryModel = listCategorie.get(position);

        String encodedImage = categoryModel.getImage();
        // The image is decoded again on every bind. If the bytes are not a decodable image,
        // decodeByteArray returns null and setImageBitmap(null) leaves the icon empty.
        byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        holder.iconImage.setImageBitmap(decodedByte);

        //se la categoria non è attiva allora aggiungi al content discription => sezione in ampliamento
        if(!categoryModel.isEnabled())
            holder.titleText.setContentDescription(categoryModel.getName() +
                    mContext.getString(R.string.accessibilita_sezione_in_ampliamento));
        else
            holder.titleText.setContentDescription(null);

        // The content description set above is reset to null for enabled categories, so a recycled
        // holder does not keep an old "in expansion" notice and the visible text is announced
        // instead.
        holder.titleText.setText(categoryModel.getName());
        // The clock icon shows only for disabled categories.
        holder.timeIcon.setVisibility(categoryModel.isEnabled() ? View.GONE : View.VISIBLE);

        //quando premo su una card
        holder.cardView.setOnClickListener(v -> notifyCategoryClicked(categoryModel, v));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (Objects.nonNull(this.listCategorie)) return listCategorie.size();
        else return 0;
    }

    @Override
    public CardHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cardCategoria = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_home_riab_amp, parent, false);

        return new CardHomeViewHolder(cardCategoria);
    }

    public void setListCategorie(List<CategoryModel> listCategorie) {
        // Swaps the reference without notifying the RecyclerView, so callers must refresh it
        // themselves.
        this.listCategorie = listCategorie;
    }
}
