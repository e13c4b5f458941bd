/*
 * Returns a GetCredentialRequest builder seeded with a bundle; the caller must still call build.
 */
package credentials;

import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public abstract class GetCredentialRequests {
    
    public static GetCredentialRequest.Builder createGetCredentialRequestBuilder(
        Bundle data
    ) {
        return new GetCredentialRequest.Builder(data);
    }
}
