/*
 * Enables the verify button only when a name is present and the card field holds exactly 18
 * characters. It rechecks both trimmed fields after every edit to whichever field it watches, and
 * updates clickability and background together.
 */
package tech.ixnelin.taxi.user.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import ltd.delite.chaotong.user.R;

public class OnVerifyTextWatchListener implements TextWatcher {
    private EditText etName;
    private EditText etCard;
    private Button btn;

    public OnVerifyTextWatchListener(EditText etName, EditText etCard, Button btn) {
        this.etName = etName;
        this.etCard = etCard;
        this.btn = btn;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A name of only spaces trims to empty and fails, and a 17- or 19-character card number
        // also leaves the button disabled.
        if(getEditTextString(etName).length()>0&&getEditTextString(etCard).length()==18){
            btn.setClickable(true);
            btn.setBackgroundResource(R.drawable.shape_register_black);
        }else{
            btn.setClickable(false);
            btn.setBackgroundResource(R.drawable.shape_register_gray);
        }
    }

    private String getEditTextString(EditText editText) {
        return editText.getText().toString().trim();
    }
}
