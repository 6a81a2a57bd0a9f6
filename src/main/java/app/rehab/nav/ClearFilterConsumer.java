/*
 * Stateless, so the single shared INSTANCE can serve every caller. accept casts whatever it
 * receives to PropertyValueModel.
 */
package app.rehab.nav;

import it.daldetec.inailapp.ui.riabilitazioneamputati.model.PropertyValueModel;

import java.util.function.Consumer;

/**
 * Unselects a property value as a filter.
 */
public final class ClearFilterConsumer implements Consumer {
   
   /**
    * Shared instance; no new objects are needed, since accept uses no fields.
    */
   public static final ClearFilterConsumer INSTANCE = new ClearFilterConsumer();

   
   
   @Override
   public void accept(Object o) {
      PropertyValueModel value = (PropertyValueModel) o;
      value.setSelectedAsFilter(false);            
   }
}
