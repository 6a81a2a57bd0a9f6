/*
 * Shows the appointment list as cards whose layout depends on each appointment's status string.
 * getItemViewType maps the status to a type from 0 to 4, and onCreateViewHolder builds the holder
 * for that type. onBindViewHolder recomputes the type for the position and fills the matching
 * binding with status, service, a formatted local date and time, and the location. Types 1 to 4
 * get a click listener tied to the bound appointment, and type 0 is the empty card. When items is
 * null or empty the adapter still reports one row, bound as that empty card.
 */
package app.appointments.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import app.melbelor.click.HeaderViewHolder;
import app.melbelor.click.PrimaryServiceClickListener;
import app.melbelor.click.PrimaryServiceViewHolder;
import app.melbelor.click.QuaternaryServiceClickListener;
import app.melbelor.click.QuaternaryServiceViewHolder;
import app.melbelor.click.SecondaryServiceClickListener;
import app.melbelor.click.SecondaryServiceViewHolder;
import app.melbelor.click.TertiaryServiceClickListener;
import app.melbelor.click.TertiaryServiceViewHolder;
import app.appointments.callback.MelbelorCallback;
import app.appointments.model.Appointment;
import app.core.main.databinding.PrimaryServiceBinding;
import app.core.main.databinding.QuaternaryServiceBinding;
import app.core.main.databinding.RootBinding;
import app.core.main.databinding.SecondaryServiceBinding;
import app.core.main.databinding.TertiaryServiceBinding;

import it.daldetec.inailapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AppointmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Supplies the LayoutInflater for every card and is handed to every holder.
    */
   public final Context context;
   /**
    * Starts null and is assigned directly by AppointmentsObserver, which then calls
    * notifyDataSetChanged; getItemCount and getItemViewType treat null and empty alike, as one
    * empty-card row.
    */
   public List<Appointment> items;
   /**
    * Passed only to the holders of types 1 to 4; the empty-card holder is built without it.
    */
   public MelbelorCallback listener;

   @Override
   public int getItemViewType(int position) {
      // The empty check must come first: getItemCount reports one row for an empty list, so
      // position 0 would otherwise call get on an empty list and throw IndexOutOfBoundsException.
      if (this.items == null || this.items.isEmpty()) {
         return 0;
      }
      // A null status makes the String switch throw NullPointerException, because switching on a
      // String dereferences it.
      String status = this.items.get(position).status;
      // Matching is exact and case-sensitive: "Assegnata" gives 1, "Da assegnare" 2, "Gestita" 3
      // and "Annullata" 4.
      switch (status) {
         case "Assegnata":
            return 1;
         case "Annullata":
            return 4;
         case "Da assegnare":
            return 2;
         case "Gestita":
            return 3;
         // Any other status, including a differently cased one such as "assegnata", is shown with
         // the empty card layout.
         default:
            return 0;
      }
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The type is recomputed from the same items so that it matches the holder
      // onCreateViewHolder made for this position. Each cast below relies on that pairing: 1
      // PrimaryServiceViewHolder, 2 TertiaryServiceViewHolder, 3 QuaternaryServiceViewHolder, 4
      // SecondaryServiceViewHolder, anything else HeaderViewHolder. A mismatch throws
      // ClassCastException.
      int itemViewType = getItemViewType(position);
      if (itemViewType != 1) {
         if (itemViewType != 2) {
            if (itemViewType != 3) {
               if (itemViewType != 4) {
                  // The empty card has nothing to bind; only its holder type is checked.
                  Objects.requireNonNull((HeaderViewHolder) holder);
               } else {
                  // Type 4 (status "Annullata") fills the status chip and service first, then the
                  // date and location. The branches for types 1 to 3 repeat these steps with their
                  // own holder and listener classes.
                  SecondaryServiceViewHolder cancelledHolder = (SecondaryServiceViewHolder) holder;
                  Appointment appointment = this.items.get(position);
                  cancelledHolder.binding.chipAssegnato.setText(appointment.status);
                  cancelledHolder.binding.servizio.setText(appointment.service);
                  // The pattern stops at minutes and expects a numeric offset right after them, as
                  // in a value ending in T09:05+0100; a value carrying seconds fails to parse.
                  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ITALIAN);
                  Date date = null;
                  try {
                     date = format.parse(appointment.date);
                  } catch (ParseException e) {}
                  // Calendar.getInstance and Date.getHours use the device's default time zone, so
                  // T09:05+0100 shows as 10:05 on a device at UTC+2.
                  Calendar calendar = Calendar.getInstance();
                  calendar.setTime(date);
                  String minutesValue = String.valueOf(date.getMinutes());
                  // Only minutes are zero-padded: 5 becomes "05", while hours, day and month print
                  // unpadded, giving a time such as 9:05.
                  String minutes = date.getMinutes() >= 10 ? minutesValue : "0" + minutesValue;
                  // Calendar.MONTH is zero-based, hence the + 1: index 0 prints as 1. The text
                  // reads day/month/year - hour:minutes.
                  cancelledHolder.binding.calendarRow.setText(calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/"
                        + calendar.get(Calendar.YEAR) + " - " + date.getHours() + ":" + minutes);
                  TextView locationRow;
                  // A location exactly equal to the remote-meeting literal goes to remotoRow;
                  // anything else, null included, goes to sedeRow. Both visibilities are set on
                  // every bind because holders are recycled and may still show the other row from
                  // a previous appointment.
                  if ("Riunione Microsoft Teams".equals(appointment.location)) {
                     cancelledHolder.binding.sedeRow.setVisibility(View.GONE);
                     cancelledHolder.binding.remotoRow.setVisibility(View.VISIBLE);
                     locationRow = cancelledHolder.binding.remotoRow;
                  } else {
                     cancelledHolder.binding.remotoRow.setVisibility(View.GONE);
                     cancelledHolder.binding.sedeRow.setVisibility(View.VISIBLE);
                     locationRow = cancelledHolder.binding.sedeRow;
                  }
                  // The chosen row shows the raw location text, so a remote appointment displays
                  // the literal itself.
                  locationRow.setText(appointment.location);
                  // A new listener is attached on every bind so that a click refers to this
                  // position's appointment, not the one a recycled holder showed before.
                  cancelledHolder.binding.cardView.setOnClickListener(new SecondaryServiceClickListener(cancelledHolder, appointment));
               }
            } else {
               // Type 3 (status "Gestita"): same steps, bound into QuaternaryServiceViewHolder
               // with a QuaternaryServiceClickListener.
               QuaternaryServiceViewHolder handledHolder = (QuaternaryServiceViewHolder) holder;
               Appointment appointment = this.items.get(position);
               handledHolder.binding.chipAssegnato.setText(appointment.status);
               handledHolder.binding.servizio.setText(appointment.service);
               SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ITALIAN);
               Date date = null;
               try {
                  date = format.parse(appointment.date);
               } catch (ParseException e) {}
               Calendar calendar = Calendar.getInstance();
               calendar.setTime(date);
               String minutesValue = String.valueOf(date.getMinutes());
               String minutes = date.getMinutes() >= 10 ? minutesValue : "0" + minutesValue;
               handledHolder.binding.calendarRow.setText(calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/"
                     + calendar.get(Calendar.YEAR) + " - " + date.getHours() + ":" + minutes);
               TextView locationRow;
               if ("Riunione Microsoft Teams".equals(appointment.location)) {
                  handledHolder.binding.sedeRow.setVisibility(View.GONE);
                  handledHolder.binding.remotoRow.setVisibility(View.VISIBLE);
                  locationRow = handledHolder.binding.remotoRow;
               } else {
                  handledHolder.binding.remotoRow.setVisibility(View.GONE);
                  handledHolder.binding.sedeRow.setVisibility(View.VISIBLE);
                  locationRow = handledHolder.binding.sedeRow;
               }
               locationRow.setText(appointment.location);
               handledHolder.binding.cardView.setOnClickListener(new QuaternaryServiceClickListener(handledHolder, appointment));
            }
         } else {
            // Type 2 (status "Da assegnare"): same steps, bound into TertiaryServiceViewHolder
            // with a TertiaryServiceClickListener.
            TertiaryServiceViewHolder toAssignHolder = (TertiaryServiceViewHolder) holder;
            Appointment appointment = this.items.get(position);
            toAssignHolder.binding.chipAssegnato.setText(appointment.status);
            toAssignHolder.binding.servizio.setText(appointment.service);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ITALIAN);
            Date date = null;
            try {
               date = format.parse(appointment.date);
            } catch (ParseException e) {}
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String minutesValue = String.valueOf(date.getMinutes());
            String minutes = date.getMinutes() >= 10 ? minutesValue : "0" + minutesValue;
            toAssignHolder.binding.calendarRow.setText(calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/"
                  + calendar.get(Calendar.YEAR) + " - " + date.getHours() + ":" + minutes);
            TextView locationRow;
            if ("Riunione Microsoft Teams".equals(appointment.location)) {
               toAssignHolder.binding.sedeRow.setVisibility(View.GONE);
               toAssignHolder.binding.remotoRow.setVisibility(View.VISIBLE);
               locationRow = toAssignHolder.binding.remotoRow;
            } else {
               toAssignHolder.binding.remotoRow.setVisibility(View.GONE);
               toAssignHolder.binding.sedeRow.setVisibility(View.VISIBLE);
               locationRow = toAssignHolder.binding.sedeRow;
            }
            locationRow.setText(appointment.location);
            toAssignHolder.binding.cardView.setOnClickListener(new TertiaryServiceClickListener(toAssignHolder, appointment));
         }
      } else {
         // Type 1 (status "Assegnata"): same steps, bound into PrimaryServiceViewHolder with a
         // PrimaryServiceClickListener.
         PrimaryServiceViewHolder assignedHolder = (PrimaryServiceViewHolder) holder;
         Appointment appointment = this.items.get(position);
         assignedHolder.binding.chipAssegnato.setText(appointment.status);
         assignedHolder.binding.servizio.setText(appointment.service);
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ITALIAN);
         Date date = null;
         try {
            date = format.parse(appointment.date);
         } catch (ParseException e) {}
         Calendar calendar = Calendar.getInstance();
         calendar.setTime(date);
         String minutesValue = String.valueOf(date.getMinutes());
         String minutes = date.getMinutes() >= 10 ? minutesValue : "0" + minutesValue;
         assignedHolder.binding.calendarRow.setText(calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1) + "/"
               + calendar.get(Calendar.YEAR) + " - " + date.getHours() + ":" + minutes);
         TextView locationRow;
         if ("Riunione Microsoft Teams".equals(appointment.location)) {
            assignedHolder.binding.sedeRow.setVisibility(View.GONE);
            assignedHolder.binding.remotoRow.setVisibility(View.VISIBLE);
            locationRow = assignedHolder.binding.remotoRow;
         } else {
            assignedHolder.binding.remotoRow.setVisibility(View.GONE);
            assignedHolder.binding.sedeRow.setVisibility(View.VISIBLE);
            locationRow = assignedHolder.binding.sedeRow;
         }
         locationRow.setText(appointment.location);
         assignedHolder.binding.cardView.setOnClickListener(new PrimaryServiceClickListener(assignedHolder, appointment));
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // All five layouts are inflated and bound on every call, whatever viewType is asked for;
      // four of the bindings are discarded and only the one for viewType is returned.
      LayoutInflater inflater = LayoutInflater.from(context);
      View assignedView = inflater.inflate(R.layout.card_richiesta_melbelor_assegnato, parent, false);
      // missingId names the view reported if a lookup fails. It stays calendar_row until a later
      // view is found missing, so a missing calendar_row in any card is also reported correctly.
      int missingId = R.id.calendar_row;
      TextView assignedCalendar = (TextView) assignedView.findViewById(R.id.calendar_row);
      if (assignedCalendar != null) {
         // The card's root must itself be a CardView, or this cast throws ClassCastException; it
         // fills both the first and the third binding argument.
         CardView assignedCard = (CardView) assignedView;
         Chip assignedChip = (Chip) assignedView.findViewById(R.id.chip_assegnato);
         if (assignedChip != null) {
            TextView assignedRemoto = (TextView) assignedView.findViewById(R.id.remoto_row);
            if (assignedRemoto != null) {
               TextView assignedSede = (TextView) assignedView.findViewById(R.id.sede_row);
               if (assignedSede != null) {
                  TextView assignedServizio = (TextView) assignedView.findViewById(R.id.servizio);
                  if (assignedServizio != null) {
                     PrimaryServiceBinding assignedBinding = new PrimaryServiceBinding(assignedCard, assignedCalendar, assignedCard,
                           assignedChip, assignedRemoto, assignedSede, assignedServizio);
                     // Reached only when every view of the previous card was found. Each card is
                     // checked in the same order: calendar_row, chip_assegnato, remoto_row,
                     // sede_row, servizio.
                     View toAssignView = inflater.inflate(R.layout.card_richiesta_melbelor_da_assegnare, parent, false);
                     TextView toAssignCalendar = (TextView) toAssignView.findViewById(R.id.calendar_row);
                     if (toAssignCalendar != null) {
                        CardView toAssignCard = (CardView) toAssignView;
                        Chip toAssignChip = (Chip) toAssignView.findViewById(R.id.chip_assegnato);
                        if (toAssignChip != null) {
                           TextView toAssignRemoto = (TextView) toAssignView.findViewById(R.id.remoto_row);
                           if (toAssignRemoto != null) {
                              TextView toAssignSede = (TextView) toAssignView.findViewById(R.id.sede_row);
                              if (toAssignSede != null) {
                                 TextView toAssignServizio = (TextView) toAssignView.findViewById(R.id.servizio);
                                 if (toAssignServizio != null) {
                                    TertiaryServiceBinding toAssignBinding = new TertiaryServiceBinding(toAssignCard, toAssignCalendar,
                                          toAssignCard, toAssignChip, toAssignRemoto, toAssignSede, toAssignServizio);
                                    // Third card, used for type 3.
                                    View handledView = inflater.inflate(R.layout.card_richiesta_melbelor_gestita, parent, false);
                                    TextView handledCalendar = (TextView) handledView.findViewById(R.id.calendar_row);
                                    if (handledCalendar != null) {
                                       CardView handledCard = (CardView) handledView;
                                       Chip handledChip = (Chip) handledView.findViewById(R.id.chip_assegnato);
                                       if (handledChip != null) {
                                          TextView handledRemoto = (TextView) handledView.findViewById(R.id.remoto_row);
                                          if (handledRemoto != null) {
                                             TextView handledSede = (TextView) handledView.findViewById(R.id.sede_row);
                                             if (handledSede != null) {
                                                TextView handledServizio = (TextView) handledView.findViewById(R.id.servizio);
                                                if (handledServizio != null) {
                                                   QuaternaryServiceBinding handledBinding = new QuaternaryServiceBinding(handledCard,
                                                         handledCalendar, handledCard, handledChip, handledRemoto, handledSede,
                                                         handledServizio);
                                                   // Fourth card, used for type 4.
                                                   View cancelledView = inflater.inflate(R.layout.card_richiesta_melbelor_cancellata,
                                                         parent, false);
                                                   TextView cancelledCalendar = (TextView) cancelledView.findViewById(R.id.calendar_row);
                                                   if (cancelledCalendar != null) {
                                                      CardView cancelledCard = (CardView) cancelledView;
                                                      Chip cancelledChip = (Chip) cancelledView.findViewById(R.id.chip_assegnato);
                                                      if (cancelledChip != null) {
                                                         TextView cancelledRemoto = (TextView) cancelledView.findViewById(R.id.remoto_row);
                                                         if (cancelledRemoto != null) {
                                                            TextView cancelledSede = (TextView) cancelledView.findViewById(R.id.sede_row);
                                                            if (cancelledSede != null) {
                                                               // Set before the lookup here, so a null servizio in
                                                               // this card falls through to the throw that follows
                                                               // the cancelled card's checks.
                                                               missingId = R.id.servizio;
                                                               TextView cancelledServizio = (TextView) cancelledView.findViewById(R.id.servizio);
                                                               if (cancelledServizio != null) {
                                                                  SecondaryServiceBinding cancelledBinding = new SecondaryServiceBinding(
                                                                        cancelledCard, cancelledCalendar, cancelledCard, cancelledChip,
                                                                        cancelledRemoto, cancelledSede, cancelledServizio);
                                                                  // Fifth layout, used for type 0 and any unknown
                                                                  // type; it needs no child views.
                                                                  View emptyView = inflater.inflate(R.layout.card_richiesta_melbelor_empty,
                                                                        parent, false);
                                                                  // RootBinding requires the empty card's root to be a
                                                                  // LinearLayout.
                                                                  Objects.requireNonNull(emptyView, "rootView");
                                                                  RootBinding emptyBinding = new RootBinding((LinearLayout) emptyView);
                                                                  // viewType 1 to 4 select the status cards; any other
                                                                  // value, 0 included, gets a HeaderViewHolder built
                                                                  // without the listener.
                                                                  if (viewType != 1) {
                                                                     if (viewType != 2) {
                                                                        if (viewType != 3) {
                                                                           if (viewType != 4) {
                                                                              return new HeaderViewHolder(emptyBinding, context);
                                                                           }
                                                                           return new SecondaryServiceViewHolder(cancelledBinding, context, listener);
                                                                        }
                                                                        return new QuaternaryServiceViewHolder(handledBinding, context, listener);
                                                                     }
                                                                     return new TertiaryServiceViewHolder(toAssignBinding, context, listener);
                                                                  }
                                                                  return new PrimaryServiceViewHolder(assignedBinding, context, listener);
                                                               }
                                                            } else {
                                                               missingId = R.id.sede_row;
                                                            }
                                                         } else {
                                                            missingId = R.id.remoto_row;
                                                         }
                                                      } else {
                                                         missingId = R.id.chip_assegnato;
                                                      }
                                                   }
                                                   // Reached when a view of the cancelled card is
                                                   // missing; a card without chip_assegnato, for
                                                   // example, puts chip_assegnato's resource name in
                                                   // the message.
                                                   String resourceName = cancelledView.getResources().getResourceName(missingId);
                                                   throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }
                                                missingId = R.id.servizio;
                                             } else {
                                                missingId = R.id.sede_row;
                                             }
                                          } else {
                                             missingId = R.id.remoto_row;
                                          }
                                       } else {
                                          missingId = R.id.chip_assegnato;
                                       }
                                    }
                                    // Failures in the gestita card end here; getResourceName turns
                                    // the id into the package:type/entry form used in the message.
                                    String resourceName = handledView.getResources().getResourceName(missingId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                 }
                                 missingId = R.id.servizio;
                              } else {
                                 missingId = R.id.sede_row;
                              }
                           } else {
                              missingId = R.id.remoto_row;
                           }
                        } else {
                           missingId = R.id.chip_assegnato;
                        }
                     }
                     // Failures in the da_assegnare card end here, with missingId already set to
                     // the first absent view.
                     String resourceName = toAssignView.getResources().getResourceName(missingId);
                     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                  }
                  missingId = R.id.servizio;
               } else {
                  missingId = R.id.sede_row;
               }
            } else {
               missingId = R.id.remoto_row;
            }
         } else {
            missingId = R.id.chip_assegnato;
         }
      }
      // Failures in the assegnato card end here, including a missing calendar_row, which missingId
      // has held since the start.
      String resourceName = assignedView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * items is left null, so until a list is assigned the adapter reports one row and shows the
    * empty card.
    */
   public AppointmentsAdapter(Context context, MelbelorCallback listener) {
      this.context = context;
      this.listener = listener;
   }

   @Override
   public int getItemCount() {
      List<Appointment> items = this.items;
      // For example, 3 appointments give 3 rows, while null or an empty list gives 1 row, which
      // getItemViewType maps to type 0.
      if (items != null && !items.isEmpty()) {
         return this.items.size();
      }
      // a single row shows the empty card
      return 1;
   }
}
