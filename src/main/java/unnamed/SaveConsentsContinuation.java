/*
 * Coroutine body that builds a SaveConsentsData request for a ConsentManager and passes it to
 * ConsentManager.saveConsents. invoke creates a fresh instance bound to the new continuation and
 * runs its body at once. For a TCF string change, the request carries an empty list, a TC consent
 * string when storage has one, and the storage value. For any other action, it carries the list
 * from the legacy settings and no consent string or storage value.
 */
package unnamed;

import com.usercentrics.sdk.services.deviceStorage.DeviceStorage;
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;
import com.usercentrics.sdk.services.settings.ISettingsLegacy;
import com.usercentrics.sdk.v2.consent.data.ConsentStringObject;
import com.usercentrics.sdk.v2.consent.data.DataTransferObject;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SaveConsentsContinuation extends SuspendLambda implements Function2 {
   public final ConsentManager manager;
   public final SaveAction action;

   public SaveConsentsContinuation(ConsentManager manager, SaveAction action, Continuation continuation) {
      super(2, continuation);
      this.manager = manager;
      this.action = action;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SaveConsentsContinuation)this.create((CoroutineScope2)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SaveConsentsContinuation(this.manager, this.action, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons2 suspended = CoroutineSingletons2.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any work is done.
      ResultKt.throwOnFailure(result);
      ConsentManager manager = this.manager;
      manager.getClass();
      SaveAction tcfChange = SaveAction.TCF_STRING_CHANGE;
      SaveAction action = this.action;
      ISettingsLegacy legacySettings = manager.settingsLegacy;
      SaveConsentsData data;
      // TCF string changes send an empty list, and the consent string is read from device storage
      // instead.
      if (action == tcfChange) {
         ConsentStringObject consentString = null;
         UsercentricsSettings settings = manager.getSettings();
         DataTransferObject transfer = DataTransferObject.Companion.a(settings, legacySettings.a().e, (List)EmptyList.INSTANCE, action, action.getConsentType(), null);
         DeviceStorage storage = manager.deviceStorage;
         String storageValue = storage.t();
         StorageTCF tcf = storage.a();
         String tcString = tcf.a;
         // Prefers the stored TCF string, paired with its b field. If that is blank, it falls back
         // to storage.m() with an empty map. If both are blank, no consent string is sent.
         if (!StringChecks.isBlank(tcString)) {
            consentString = new ConsentStringObject(tcString, tcf.b);
         } else {
            tcString = storage.m();
            if (!StringChecks.isBlank(tcString)) {
               consentString = new ConsentStringObject(tcString, EmptyMapHolder.INSTANCE);
            }
         }

         data = new SaveConsentsData(transfer, consentString, storageValue);
      } else {
         UsercentricsSettings settings = manager.getSettings();
         DataTransferObject transfer = DataTransferObject.Companion.a(settings, legacySettings.a().e, legacySettings.a().b, action, action.getConsentType(), null);
         // Other actions send neither a consent string nor a storage value.
         data = new SaveConsentsData(transfer, (ConsentStringObject)null, (String)null);
      }

      // The body has no suspension point: once saveConsents returns, the coroutine completes with
      // Unit.
      ConsentManager.saveConsents(manager, data);
      return Unit.INSTANCE;
   }
}
