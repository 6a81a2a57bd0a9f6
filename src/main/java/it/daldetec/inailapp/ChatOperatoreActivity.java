/*
 * Authenticated activity that supplies only a layout id, which is 0.
 */
package it.daldetec.inailapp;

import app.listeners.BaseAuthActivity;

//Per CHAT Operatore
public class ChatOperatoreActivity extends BaseAuthActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }
}
