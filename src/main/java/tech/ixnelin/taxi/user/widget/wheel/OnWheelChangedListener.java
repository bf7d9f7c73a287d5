package tech.ixnelin.taxi.user.widget.wheel;

public interface OnWheelChangedListener {
    /** Called whenever the wheel's current item moves, by hand or by setCurrentItem. */
    void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
