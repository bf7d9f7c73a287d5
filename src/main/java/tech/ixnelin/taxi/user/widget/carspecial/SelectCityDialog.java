/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package tech.ixnelin.taxi.user.widget.carspecial;

public class SelectCityDialog {
}
