/*
 * Builds a ClearCredentialStateRequest from a caller-supplied bundle through a static factory,
 * adding no logic.
 */
package credentials;

import android.credentials.ClearCredentialStateRequest;
import android.os.Bundle;

public abstract class CredentialStateRequests {
    
    public static ClearCredentialStateRequest createClearCredentialStateRequest(
        Bundle data
    ) {
        return new ClearCredentialStateRequest(data);
    }
}
