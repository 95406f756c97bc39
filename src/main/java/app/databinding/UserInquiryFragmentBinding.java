/*
 * Binds the user inquiry screen to its view model and fragment. Eleven LiveData fields of the view
 * model are observed through local field ids 0 to 10, each owning one dirty bit, so a change there
 * rebinds only the views that depend on it. Clicks and text edits go through listener objects
 * built with small integer ids that call back into onItemSelected and onTextChanged, which turn
 * them into view model events or into the gallery picker flow on the fragment. dirtyFlags bits:
 * 0x1 to 0x400 for the LiveData fields, 0x800 presenter, 0x1000 view model, 0x2000 full
 * invalidation.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.valrevo.staypia.R;
import com.valrevo.staypia.core.utils.ga.MyTracker;
import com.valrevo.staypia.ui.main.yourpage.inquiry.user_inquiry.UserInquiryViewModel;
import com.valrevo.staypia.ui.view.EventBlockingView;
import com.valrevo.staypia.ui.view.LoadingButton;
import com.valrevo.staypia.ui.view.NonErrorPaddingTextInputLayout;

import androidx.core.content.ContextCompat;
import app.binding.TextInputBindingAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.misc.GalleryPermissionListener;
import app.permission.PermissionRequest;
import app.ui.loading.LoadingButtonKt;
import app.ui.loading.ScaleTypeRequestListener;
import app.ui.notifications.ItemClickListener;
import app.ui.notifications.TextChangeListener;
import app.ui.wiring.UserInquiryFragment;
import app.binding.VisibilityBindingAdapter;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public final class UserInquiryFragmentBinding extends BaseUserInquiryBinding implements ItemClickListener.ItemClickOwner, TextChangeListener.TextChangeOwner {
   /**
    * Maps ids of views with no bound values to slots 15 to 20 of the 21-slot binding array.
    */
   public static final SparseIntArray viewIndexMap = new SparseIntArray();
   /**
    * Guarded by the instance lock; every update mask in executeBindings is a LiveData bit combined
    * with 0x3000, so setting the view model or invalidating rebinds every observed value.
    */
   public long dirtyFlags;
   public final AppCompatTextView attachClearText;
   public final AppCompatTextView reservationSelectedText;
   public final AppCompatTextView charCountText;
   /**
    * The integer passed to each listener is the index it hands back to onItemSelected or
    * onTextChanged, so these ids and the branches there must stay in step.
    */
   public final ItemClickListener onFirstClickListener;
   public final ItemClickListener onSecondClickListener;
   public final ItemClickListener onThirdClickListener;
   public final ItemClickListener onFourthClickListener;
   public final TextChangeListener onFirstTextChangeListener;
   public final TextChangeListener onSecondTextChangeListener;
   public final ItemClickListener onFifthClickListener;

   static {
      viewIndexMap.put(R.id.tv_email_title, 15);
      viewIndexMap.put(R.id.cv_inquiry, 16);
      viewIndexMap.put(R.id.tv_char_max, 17);
      viewIndexMap.put(R.id.tv_char_slash, 18);
      viewIndexMap.put(R.id.tv_attached_files_desc_1, 19);
      viewIndexMap.put(R.id.ct_event_blocking, 20);
   }

   public UserInquiryFragmentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, (ViewDataBinding.IncludedLayouts) null, viewIndexMap));
   }

   private UserInquiryFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The slot numbers must match the layout order from mapBindings; a mismatch throws
      // ClassCastException here.
      super(bindingComponent, root, (MaterialButton) bindings[10], (LoadingButton) bindings[14], (EventBlockingView) bindings[20], (MaterialCardView) bindings[11], (MaterialCardView) bindings[4], (MaterialCardView) bindings[6], (TextInputEditText) bindings[3], (AppCompatEditText) bindings[8], (AppCompatImageView) bindings[12], (LinearLayoutCompat) bindings[1], (NonErrorPaddingTextInputLayout) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[15]);
      this.dirtyFlags = -1L;
      MaterialCardView inquiryCard = (MaterialCardView) bindings[16];
      AppCompatTextView attachedFilesDescText = (AppCompatTextView) bindings[19];
      AppCompatTextView charMaxText = (AppCompatTextView) bindings[17];
      AppCompatTextView charSlashText = (AppCompatTextView) bindings[18];
      this.submitButton.setTag(null);
      this.loadingButton.setTag(null);
      this.firstCard.setTag(null);
      this.secondCard.setTag(null);
      this.thirdCard.setTag(null);
      this.titleInput.setTag(null);
      this.contentInput.setTag(null);
      this.iconView.setTag(null);
      this.optionLayout.setTag(null);
      ((NestedScrollView) bindings[0]).setTag(null);
      this.attachClearText = (AppCompatTextView) bindings[13];
      this.attachClearText.setTag(null);
      this.reservationSelectedText = (AppCompatTextView) bindings[7];
      this.reservationSelectedText.setTag(null);
      this.charCountText = (AppCompatTextView) bindings[9];
      this.charCountText.setTag(null);
      this.inputLayout.setTag(null);
      this.labelText.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Listeners are created once per binding and only attached in executeBindings when the
      // 0x2000 bit is set, which the invalidateAll call below provides.
      this.onFirstClickListener = new ItemClickListener(this, 2);
      this.onSecondClickListener = new ItemClickListener(this, 6);
      this.onThirdClickListener = new ItemClickListener(this, 3);
      this.onFourthClickListener = new ItemClickListener(this, 7);
      this.onFirstTextChangeListener = new TextChangeListener(this, 4);
      this.onSecondTextChangeListener = new TextChangeListener(this, 1);
      this.onFifthClickListener = new ItemClickListener(this, 5);
      this.invalidateAll();
   }

   @Override
   public final void setViewModel(UserInquiryViewModel ViewModel) {
      this.viewModel = ViewModel;
      synchronized (this) {
         // Bit 0x1000 is part of every value mask, so a new view model rereads and re-registers
         // all eleven LiveData fields.
         this.dirtyFlags |= 0x1000L;
      }
      this.notifyPropertyChanged(58);
      this.requestRebind();
   }

   @Override
   public final void onItemSelected(int index) {
      // Index routing as wired in executeBindings: 2 is the second card, 3 the third card, 5 the
      // submit button, 6 the attach-clear text and 7 the loading button; any other index does
      // nothing.
      if (index != 2) {
         if (index != 3) {
            if (index != 5) {
               if (index != 6) {
                  if (index == 7) {
                     UserInquiryViewModel model = this.viewModel;
                     // With no view model yet, the click is dropped and not tracked.
                     if (model != null) {
                        MyTracker.MyPage.INSTANCE.click_user_inquiry_submit();
                        EventPoster.postEvent(model.eventF);
                     }
                  }
               } else {
                  UserInquiryViewModel model = this.viewModel;
                  if (model != null) {
                     // Clearing the image URI flips bit 0x200, which shows the first card again
                     // and reloads the icon view with no image.
                     model.valueC.setValue(null);
                  }
               }
            } else {
               UserInquiryFragment fragment = this.presenter;
               if (fragment != null) {
                  // requireContext throws if the fragment is not attached at click time.
                  Context context = fragment.requireContext();
                  ActivityResultLauncher<Intent> launcher = fragment.imageLauncher;
                  // 0 is PackageManager.PERMISSION_GRANTED, so the picker opens straight away only
                  // when read access is already held.
                  if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                     Intent intent = new Intent("android.intent.action.PICK");
                     intent.setType("vnd.android.cursor.dir/image");
                     if (intent.resolveActivity(context.getPackageManager()) != null) {
                        launcher.launch(intent);
                     } else {
                        // No activity handles ACTION_PICK, so fall back to GET_CONTENT.
                        Intent contentIntent = new Intent();
                        contentIntent.setAction("android.intent.action.GET_CONTENT");
                        contentIntent.setType("image/*");
                        launcher.launch(contentIntent);
                     }
                  } else {
                     // Without permission, the context and the same launcher go to the listener
                     // registered with the request, and the request shows the denied message and
                     // the settings and cancel labels from the string resources.
                     GalleryPermissionListener listener = new GalleryPermissionListener(context, launcher);
                     int flags = PermissionRequest.ZERO_FLAG;
                     PermissionRequest.PermissionRequestBuilder builder = new PermissionRequest.PermissionRequestBuilder();
                     builder.permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                     builder.permissionListener = listener;
                     builder.deniedMessage = builder.getText(R.string.permission_gallery_denied_message);
                     builder.closeText = builder.getText(R.string.permission_dialog_cancel);
                     builder.confirmText = builder.getText(R.string.permission_dialog_settings).toString();
                     builder.startPermissionRequest();
                  }
               }
            }
         } else {
            UserInquiryViewModel model = this.viewModel;
            if (model != null) {
               EventPoster.postEvent(model.eventG);
            }
         }
      } else {
         UserInquiryViewModel model = this.viewModel;
         if (model != null) {
            EventPoster.postEvent(model.eventB);
         }
      }
   }

   @Override
   public final void onTextChanged(int index, CharSequence message) {
      // Index 1 comes from the title input and index 4 from the content input; the text is pushed
      // as a String to the matching view model stream.
      if (index != 1) {
         if (index == 4) {
            UserInquiryViewModel model = this.viewModel;
            if (model != null) {
               model.eventE.onNext(message.toString());
            }
         }
      } else {
         UserInquiryViewModel model = this.viewModel;
         if (model != null) {
            model.eventD.onNext(message.toString());
         }
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // The view model is read once, so every field below comes from the same instance for this
      // pass.
      UserInquiryViewModel model = this.viewModel;
      boolean loading;
      String emailText;
      boolean optionVisible;
      boolean hasReservations;
      String charCount;
      Uri imageUri;
      boolean noImage;
      String selectedReservationsText;
      String messageText;
      boolean submitEnabled;
      String labelValue;
      Boolean emailValid;
      // 0x37ff covers all LiveData bits plus view model and invalidation; a presenter change alone
      // (0x800) skips every read, as the presenter is only used at click time.
      if ((dirty & 0x37ffL) != 0L) {
         if ((dirty & 0x3001L) != 0L) {
            LiveData data = model != null ? model.emailValid : null;
            // Registering under local id 0 makes a later value change call onFieldChange(0, ...),
            // which sets bit 0x1; passing null drops the old observer when the view model is gone.
            this.updateLiveDataRegistration(0, data);
            emailValid = data != null ? (Boolean) data.getValue() : null;
         } else {
            emailValid = null;
         }
         if ((dirty & 0x3002L) != 0L) {
            LiveData data = model != null ? model.submitEnabled : null;
            this.updateLiveDataRegistration(1, data);
            // safeUnbox turns a null value into false, so a missing view model or unset value
            // leaves the button disabled.
            submitEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
         } else {
            submitEnabled = false;
         }
         if ((dirty & 0x3004L) != 0L) {
            LiveData data = model != null ? model.valueA : null;
            this.updateLiveDataRegistration(2, data);
            labelValue = data != null ? (String) data.getValue() : null;
         } else {
            labelValue = null;
         }
         if ((dirty & 0x3008L) != 0L) {
            LiveData data = model != null ? model.stateA : null;
            this.updateLiveDataRegistration(3, data);
            loading = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
         } else {
            loading = false;
         }
         if ((dirty & 0x3010L) != 0L) {
            LiveData data = model != null ? model.valueB : null;
            this.updateLiveDataRegistration(4, data);
            emailText = data != null ? (String) data.getValue() : null;
         } else {
            emailText = null;
         }
         if ((dirty & 0x3020L) != 0L) {
            LiveData data = model != null ? model.valueE : null;
            this.updateLiveDataRegistration(5, data);
            messageText = data != null ? (String) data.getValue() : null;
         } else {
            messageText = null;
         }
         if ((dirty & 0x3040L) != 0L) {
            LiveData data = model != null ? model.stateB : null;
            this.updateLiveDataRegistration(6, data);
            optionVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
         } else {
            optionVisible = false;
         }
         if ((dirty & 0x3080L) != 0L) {
            LiveData reservations = model != null ? model.availableReservationsLiveData : null;
            this.updateLiveDataRegistration(7, reservations);
            List list = reservations != null ? (List) reservations.getValue() : null;
            // A null list counts as 0, so the third card is shown only for at least one available
            // reservation.
            hasReservations = (list != null ? list.size() : 0) > 0;
         } else {
            hasReservations = false;
         }
         if ((dirty & 0x3100L) != 0L) {
            LiveData data = model != null ? model.valueD : null;
            this.updateLiveDataRegistration(8, data);
            charCount = data != null ? (String) data.getValue() : null;
         } else {
            charCount = null;
         }
         if ((dirty & 0x3200L) != 0L) {
            LiveData data = model != null ? model.valueC : null;
            this.updateLiveDataRegistration(9, data);
            imageUri = data != null ? (Uri) data.getValue() : null;
            // noImage is true when no URI is stored, which is what makes the first card visible
            // below.
            noImage = imageUri == null;
         } else {
            imageUri = null;
            noImage = false;
         }
         if ((dirty & 0x3400L) != 0L) {
            LiveData selectedReservations = model != null ? model.cachedReservationsLiveData : null;
            this.updateLiveDataRegistration(10, selectedReservations);
            List list = selectedReservations != null ? (List) selectedReservations.getValue() : null;
            int count = list != null ? list.size() : 0;
            // The reservation count fills the format string; for example, three cached
            // reservations give that resource formatted with 3, and a null list gives 0.
            selectedReservationsText = String.format(this.reservationSelectedText.getResources().getString(R.string.user_inquiry_selected_reservation_s), Integer.valueOf(count));
         } else {
            selectedReservationsText = null;
         }
      } else {
         noImage = false;
         hasReservations = false;
         submitEnabled = false;
         loading = false;
         optionVisible = false;
         selectedReservationsText = null;
         imageUri = null;
         emailValid = null;
         charCount = null;
         messageText = null;
         labelValue = null;
         emailText = null;
      }
      // Listeners are attached only on full invalidation, since they never change for the life of
      // the binding.
      if ((dirty & 0x2000L) != 0L) {
         this.submitButton.setOnClickListener(this.onFifthClickListener);
         LoadingButtonKt.setClickListener(this.loadingButton, this.onFourthClickListener);
         this.secondCard.setOnClickListener(this.onFirstClickListener);
         this.thirdCard.setOnClickListener(this.onThirdClickListener);
         TextViewBindingAdapter.setTextWatcher(this.titleInput, null, this.onSecondTextChangeListener, null, null);
         TextViewBindingAdapter.setTextWatcher(this.contentInput, null, this.onFirstTextChangeListener, null, null);
         this.attachClearText.setOnClickListener(this.onSecondClickListener);
      }
      if ((dirty & 0x3002L) != 0L) {
         LoadingButtonKt.setEnabled(this.loadingButton, submitEnabled);
      }
      if ((dirty & 0x3008L) != 0L) {
         // The blocking view is handed over with the loading state so both are driven from the
         // same flag.
         LoadingButtonKt.setLoading(this.loadingButton, this.blockingView, loading);
      }
      if ((dirty & 0x3200L) != 0L) {
         VisibilityBindingAdapter.setVisible(this.firstCard, noImage);
         AppCompatImageView view = this.iconView;
         // Reloads on every change to bit 0x200, including a null URI after the attachment is
         // cleared.
         Glide.with(view).asDrawable().load(imageUri).placeholder(null).listener(new ScaleTypeRequestListener(view)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(view);
      }
      if ((dirty & 0x3080L) != 0L) {
         VisibilityBindingAdapter.setVisible(this.thirdCard, hasReservations);
      }
      if ((dirty & 0x3010L) != 0L) {
         TextViewBindingAdapter.setText(this.titleInput, emailText);
      }
      if ((dirty & 0x3020L) != 0L) {
         TextViewBindingAdapter.setText(this.contentInput, messageText);
      }
      if ((dirty & 0x3040L) != 0L) {
         VisibilityBindingAdapter.setVisible(this.optionLayout, optionVisible);
      }
      if ((dirty & 0x3400L) != 0L) {
         TextViewBindingAdapter.setText(this.reservationSelectedText, selectedReservationsText);
      }
      if ((dirty & 0x3100L) != 0L) {
         TextViewBindingAdapter.setText(this.charCountText, charCount);
      }
      if ((dirty & 0x3001L) != 0L) {
         NonErrorPaddingTextInputLayout layout = this.inputLayout;
         // emailValid stays a nullable Boolean here, unlike the other flags, and is passed as is
         // with the invalid-email message.
         TextInputBindingAdapter.setErrorState(layout, layout.getResources().getString(R.string.email_sign_in_please_enter_a_valid_email_address), emailValid);
      }
      if ((dirty & 0x3004L) != 0L) {
         TextViewBindingAdapter.setText(this.labelText, labelValue);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 8192L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Each local field id maps to bit 1 << id; for example, id 9 gives 0x200, which rebinds the
      // first card and icon view.
      long flag;
      switch (localFieldId) {
         case 0:
            flag = 1L;
            break;
         case 1:
            flag = 2L;
            break;
         case 2:
            flag = 4L;
            break;
         case 3:
            flag = 8L;
            break;
         case 4:
            flag = 0x10L;
            break;
         case 5:
            flag = 0x20L;
            break;
         case 6:
            flag = 0x40L;
            break;
         case 7:
            flag = 0x80L;
            break;
         case 8:
            flag = 0x100L;
            break;
         case 9:
            flag = 0x200L;
            break;
         case 10:
            flag = 0x400L;
            break;
         default:
            return false;
      }
      // Only a whole-value change (fieldId 0) marks a bit; other ids return false and cause no
      // rebind.
      if (fieldId != 0) {
         return false;
      }
      synchronized (this) {
         this.dirtyFlags |= flag;
      }
      return true;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // 19 selects the presenter and 58 the view model; any other id returns false, and a value of
      // the wrong type throws ClassCastException.
      if (19 == variableId) {
         this.setPresenter((UserInquiryFragment) variable);
      } else {
         if (58 != variableId) {
            return false;
         }
         this.setViewModel((UserInquiryViewModel) variable);
      }
      return true;
   }

   @Override
   public final void setPresenter(UserInquiryFragment Presenter) {
      this.presenter = Presenter;
      synchronized (this) {
         // Sets bit 0x800, which no view update checks; the new fragment is only read when a click
         // arrives.
         this.dirtyFlags |= 0x800L;
      }
      this.notifyPropertyChanged(19);
      this.requestRebind();
   }
}
