/*
 * Four named action kinds with no attached values or behavior.
 */
package unnamed;

public enum ActionType {
    ARA,
    ADRES,
    YOL,
    MESAJ
}
