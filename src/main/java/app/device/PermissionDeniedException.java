/*
 * Error for a permission that is not granted, with message "Permission not granted: " plus the
 * permission string, and code "-1"/-1.
 */
package app.device;

public final class PermissionDeniedException extends ErrorWithCode {

    public PermissionDeniedException(Permission permission) {
        super("Permission not granted: ".concat(permission.permission), "-1", -1);
    }
}
