/*
 * Reports whether the running app's package name and a fixed expected name both equal the text
 * decrypted from four static strings, joined in a set order. Any exception from the lookup or from
 * decryption is swallowed, so the result stays false.
 */
package app.chat.state;

import android.content.Context;

import com.TALVEVEX.fakeconversations.screen.ChatListAdapter;
import com.TALVEVEX.fakeconversations.screen.MessageListAdapter;
import com.TALVEVEX.fakeconversations.screen.ContactAdapter;
import com.TALVEVEX.fakeconversations.screen.UserSelectAdapter;

public class PackageVerifier {

    public boolean isValidPackage(Context context) {
        boolean valid=false;
        try {
        // The order of the four parts matters, because the decryption reads the joined text as one
        // ciphertext.
        String encrypt=MessageListAdapter.marker+ContactAdapter.encodedValue+UserSelectAdapter.encodedValue+ ChatListAdapter.marker;

            // Both the running package and the expected id must match the decrypted package name.
            if(context.getPackageName().trim().toString().equals(AesCipher.decryptWithAes(encrypt,"px"))
                    && "com.example.fakeconversations".trim().toString().equals(AesCipher.decryptWithAes(encrypt,"px"))
                    )
                valid=true;


        }catch (Exception ignored){}
      // True only when both comparisons passed; otherwise, and on any caught exception, false.
      return  valid;
    }
}
