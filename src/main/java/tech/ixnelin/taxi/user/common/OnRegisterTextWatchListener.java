/*
 * Gates the register view on the phone field alone. After each edit to a watched field it trims
 * the phone text and switches the view between clickable with shape_register_black and unclickable
 * with shape_register_gray.
 */
package tech.ixnelin.taxi.user.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import ltd.delite.chaotong.user.R;

public class OnRegisterTextWatchListener implements TextWatcher {
    private EditText phone;
    private TextView tvRegister;

    public OnRegisterTextWatchListener(EditText phone, TextView tvRegister) {
        this.phone = phone;
        this.tvRegister = tvRegister;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This is an exact match on 11 trimmed characters: 10 or 12 both disable the view, and
        // surrounding spaces are not counted.
        if(getEditTextString(phone).length()==11){
            tvRegister.setClickable(true);
            tvRegister.setBackgroundResource(R.drawable.shape_register_black);
        }else{
            tvRegister.setClickable(false);
            tvRegister.setBackgroundResource(R.drawable.shape_register_gray);
        }
    }

    private String getEditTextString(EditText editText) {
        return editText.getText().toString().trim();
    }
}
