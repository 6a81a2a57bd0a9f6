/*
 * Click listener tied to one Richiesta. When tapped, it starts DettaglioRichiestaActivity with the
 * request's id under "id". Both the context and the request are fixed at construction.
 */
package app.requests.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import agent.okhttp.state.a_2;
import agent.okhttp.state.b_2;

import it.daldetec.inailapp.DettaglioRichiestaActivity;
import it.daldetec.inailapp.dto.Richiesta;

public final class RichiestaClickListener implements View.OnClickListener {

    public final Context context;

    public final Richiesta richiesta;

    public RichiestaClickListener(Context context, Richiesta richiesta) {
        this.context = context;
        this.richiesta = richiesta;
    }

    @Override public final void onClick(View v) {
        b_2.c_2 event = b_2.c_2.Clicked;
        a_2.e(v);try {
        Intent intent = new Intent(this.context, DettaglioRichiestaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id",this.richiesta.getId());
        intent.putExtras(bundle);
        this.context.startActivity(intent);
        // The event goes to b_2.f whether the activity starts or throws, and the throwable is then
        // rethrown.
        b_2.f(event);
    } catch (Throwable t) {
        b_2.f(event);
        throw t;
    }

    }
}
