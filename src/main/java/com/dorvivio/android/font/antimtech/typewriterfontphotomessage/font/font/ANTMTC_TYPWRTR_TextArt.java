/*
 * Lets the user type text and see it rendered in a list of styles, in one of three modes that
 * ANTMTC_TYPWRTR_ViewTextStyleAdapter draws. The shared fields name and type hold the current text
 * and mode. Each keystroke, mode switch or clear pushes them to the adapter through setName, which
 * redraws the list. Tapping a row takes the text that row is showing and opens a dialog to copy
 * it, send it to WhatsApp or share it, using ANTMTC_TYPWRTR_Globle helpers. The adapter receives
 * ANTMTC_TYPWRTR_Globle.font and myArray right after ANTMTC_TYPWRTR_Globle.getASCCII is called in
 * onCreate.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.font;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_FontMainActivity;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_Globle;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.view.ANTMTC_TYPWRTR_MyTextView_Bold;

public class ANTMTC_TYPWRTR_TextArt extends Activity implements View.OnClickListener {
    private static final String TAG = "ANTMTC_TYPWRTR_TextArt";

    EditText editText;
    ListView listView;
    /**
     * Text rendered in every row. It starts as the placeholder "font style", typing replaces it,
     * and only the clear button restores the placeholder.
     */
    String name="font style";
    ImageView clear,fontback, fontfancy, fontdecorative;
    ANTMTC_TYPWRTR_MyTextView_Bold preview;
    /**
     * Rendering mode passed to the adapter: 1 maps letters to styled characters, 2 fills a
     * decorative template, 3 places the text above a piece of ASCII art. The adapter draws nothing
     * for other values.
     */
    int type = 1;
    LinearLayout ll_tab_one, ll_tab_two, ll_tab_three;
    View view_line_one, view_line_two, view_line_three;
    ANTMTC_TYPWRTR_ViewTextStyleAdapter mViewTextStyleAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antmtc_typwrtr_activity_main_textart);

        ll_tab_one = findViewById(R.id.ll_tab_one);
        ll_tab_two = findViewById(R.id.ll_tab_two);
        ll_tab_three = findViewById(R.id.ll_tab_three);

        view_line_one = findViewById(R.id.view_line_first);
        view_line_two = findViewById(R.id.view_line_second);
        view_line_three = findViewById(R.id.view_line_third);

        editText = findViewById(R.id.textView);
        clear = findViewById(R.id.clear);
        fontback = findViewById(R.id.fontback);
        listView = findViewById(R.id.listView);
        fontfancy = findViewById(R.id.fontfancy);
        fontdecorative = findViewById(R.id.fontdecorative);

        // These listeners use mViewTextStyleAdapter, which is assigned further down. This works
        // because clicks are only delivered after onCreate has returned.
        fontfancy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_line_one.setVisibility(View.VISIBLE);
                view_line_two.setVisibility(View.GONE);
                view_line_three.setVisibility(View.GONE);
                type = 1;
                mViewTextStyleAdapter.setName(name, type);
            }
        });

        fontdecorative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view_line_one.setVisibility(View.GONE);
                view_line_two.setVisibility(View.VISIBLE);
                view_line_three.setVisibility(View.GONE);
                type = 2;
                mViewTextStyleAdapter.setName(name, type);
            }
        });

        ANTMTC_TYPWRTR_Globle.getASCCII(ANTMTC_TYPWRTR_TextArt.this);

        mViewTextStyleAdapter = new ANTMTC_TYPWRTR_ViewTextStyleAdapter(getApplicationContext(), ANTMTC_TYPWRTR_Globle.font, ANTMTC_TYPWRTR_Globle.myArray, name, type);
        listView.setAdapter(mViewTextStyleAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text is read from the tapped row instead of being rebuilt from name and
                // type, so the dialog shares exactly what the row shows, including the art in mode
                // 3.
                TextView txtText = view.findViewById(R.id.textView);

                final String text = txtText.getText().toString();
                // toString() never gives null here, so the empty case is the one that matters. In
                // mode 1 with the edit field cleared, name is "" and every row renders "", so this
                // toast appears.
                if (text == null || "".equals(text)) {
                    Toast.makeText(ANTMTC_TYPWRTR_TextArt.this, "Please select text...", Toast.LENGTH_SHORT).show();
                } else {
                    final Dialog dialog = new Dialog(ANTMTC_TYPWRTR_TextArt.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.antmtc_typwrtr_share_dialog);
                    // A transparent window background together with wrap-content sizing lets the
                    // dialog layout's own shape show, centred, without the default frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    Window window = dialog.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                    dialog.setCancelable(true);

                    ImageView btnCopy = dialog.findViewById(R.id.fontcopy);
                    TextView txtMsg = dialog.findViewById(R.id.txt_msg);
                    txtMsg.setText(text);
                    ImageView iv_Close = dialog.findViewById(R.id.iv_close);

                    ImageView fontwa = dialog.findViewById(R.id.fontwa);
                    ImageView fontsharepop = dialog.findViewById(R.id.fontsharepop);

                    btnCopy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ANTMTC_TYPWRTR_Globle.setClipboard(ANTMTC_TYPWRTR_TextArt.this, text);
                            Toast.makeText(ANTMTC_TYPWRTR_TextArt.this, "Coppied to clipboard", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });

                    fontwa.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ANTMTC_TYPWRTR_Globle.shareToWhatsApp(ANTMTC_TYPWRTR_TextArt.this, text);
                            dialog.dismiss();
                        }
                    });

                    // Unlike copy and WhatsApp, sharing does not dismiss the dialog, so it stays
                    // open after the share chooser returns.
                    fontsharepop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ANTMTC_TYPWRTR_Globle.shareText(ANTMTC_TYPWRTR_TextArt.this, text);
                        }
                    });

                    iv_Close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();


                }

            }
        });

        // Only onTextChanged acts. It copies the raw field text, so an emptied field sets name to
        // "" rather than back to the placeholder.
        editText.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                name = s.toString();
                mViewTextStyleAdapter.setName(name, type);
            }

            @Override

            public void afterTextChanged(Editable s) {
            }
        });

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText(null) fires onTextChanged with an empty string, which sets name to "".
                // The assignment right after it overrides that with the placeholder before the
                // adapter is updated again.
                editText.setText(null);
                name = "font style";
                mViewTextStyleAdapter.setName(name, type);
                mViewTextStyleAdapter.notifyDataSetChanged();
            }
        });

        // All three tabs share onClick below, which only handles ll_tab_three. The other two tabs
        // reach the default branch and change nothing, while modes 1 and 2 are selected through
        // fontfancy and fontdecorative.
        ll_tab_one.setOnClickListener(this);
        ll_tab_two.setOnClickListener(this);
        ll_tab_three.setOnClickListener(this);

        fontback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ANTMTC_TYPWRTR_TextArt.this, ANTMTC_TYPWRTR_FontMainActivity.class));
                finish();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_three:
                view_line_one.setVisibility(View.GONE);
                view_line_two.setVisibility(View.GONE);
                view_line_three.setVisibility(View.VISIBLE);
                // Selects the ASCII-art mode, in which each row shows the current text with one
                // entry of the adapter's ascii array underneath.
                type = 3;
                mViewTextStyleAdapter.setName(name, type);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Does the same as the fontback button, so both ways out lead to the font menu screen.
        startActivity(new Intent(ANTMTC_TYPWRTR_TextArt.this, ANTMTC_TYPWRTR_FontMainActivity.class));
        finish();
    }

}
