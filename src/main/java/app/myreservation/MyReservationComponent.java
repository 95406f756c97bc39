/*
 * Injection contract that MyReservationInjector calls once on the activity's component.
 */
package app.myreservation;

public interface MyReservationComponent {
    void injectMyReservation();
}
