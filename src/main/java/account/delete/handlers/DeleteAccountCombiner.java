/*
 * Three-input RxJava combiner that turns the latest values of three streams into one result, with
 * kind selecting its shape. The three string kinds ignore the first input and pair the second and
 * third, and the last kind ANDs three flags. Callers pick a behaviour through the shared static
 * instances.
 */
package account.delete.handlers;

import com.amplifyframework.auth.AuthUser;
import io.reactivex.rxjava3.functions.Function3;
import kotlin.Pair;

public final class DeleteAccountCombiner implements Function3 {
   public static final DeleteAccountCombiner usernameCombiner = new DeleteAccountCombiner(0);
   public static final DeleteAccountCombiner emailCombiner = new DeleteAccountCombiner(1);
   public static final DeleteAccountCombiner passwordChangeCombiner = new DeleteAccountCombiner(2);
   public static final DeleteAccountCombiner validationCombiner = new DeleteAccountCombiner(3);
   public final int kind;

   @Override
   public final Object apply(Object t1, Object t2, Object t3) {
      switch(this.kind) {
         case 0: {
            // Only the user name is taken from the AuthUser, so the pair is (username, password).
            AuthUser user = (AuthUser) t2;
            String password = (String) t3;
            String username = user.getUsername();
            return new Pair<>(username, password);
         }
         case 1: {
            String email = (String) t2;
            String password = (String) t3;
            return new Pair<>(email, password);
         }
         case 2: {
            String currentPassword = (String) t2;
            String newPassword = (String) t3;
            return new Pair<>(currentPassword, newPassword);
         }
         default: {
            Boolean isLoginUser = (Boolean) t1;
            Boolean categoryValidation = (Boolean) t2;
            Boolean inquiryValidation = (Boolean) t3;
            // Unboxing throws NullPointerException on a null flag that is reached. && stops at the
            // first false, so (false, null, null) gives false.
            return isLoginUser && categoryValidation && inquiryValidation;
         }
      }
   }

   public DeleteAccountCombiner(int kind) {
      this.kind = kind;
   }
}
