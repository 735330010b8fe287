/*
 * Lifecycle stages of the app user, stored and set through UserStateService.
 */
package hr.ixbedor.hpmbox.model.user;

public enum UserState {
    INITIAL,
    REGISTERED,
    ACTIVATED,
    ENROLLED
}
