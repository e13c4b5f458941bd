/*
 * Wraps the platform CredentialOption.Builder constructor in a static factory, passing the
 * credential type and both bundles straight through without checks.
 */
package credentials;

import android.credentials.CredentialOption;
import android.os.Bundle;

public abstract class CredentialOptions {
    
    public static CredentialOption.Builder createCredentialOptionBuilder(
        String type,
        Bundle requestData,
        Bundle candidateQueryData
    ) {
        return new CredentialOption.Builder(
            type,
            requestData,
            candidateQueryData
        );
    }
}
