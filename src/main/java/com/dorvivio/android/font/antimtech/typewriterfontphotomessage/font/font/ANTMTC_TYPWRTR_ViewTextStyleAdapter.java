/*
 * Feeds a ListView with one row per entry of the font array, and draws each row from the shared
 * text and type fields that setName replaces together before it triggers a redraw. getView
 * inflates a new row on every call and picks the layout by type. It then fills the row: mode 1
 * maps letters through ANTMTC_TYPWRTR_Globle.nameStyle[position], mode 2 puts the text into the
 * template ANTMTC_TYPWRTR_Globle.decorative[position], and mode 3 places ascii[position] under the
 * text.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.font;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_Globle;

public class ANTMTC_TYPWRTR_ViewTextStyleAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private String[] font;
	private String ascii[];
	int type;
	String text;
	Context context;

	public ANTMTC_TYPWRTR_ViewTextStyleAdapter(Context context, String font[],
									  String[] ascii, String text, int type) {

		this.context = context;
		this.font = font;
		this.ascii = ascii;
		this.type = type;
		this.text = text;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// The row count comes from font alone. ANTMTC_TYPWRTR_Globle.nameStyle, decorative and the
		// ascii array are indexed by the same position, so each needs at least font.length entries
		// for its mode, or getView throws ArrayIndexOutOfBoundsException.
		return font.length;
	}

	@Override
	public Object getItem(int position) {
		return font[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setName(String text, int type) {
		this.text = text;
		this.type = type;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		View vi = convertView;

		ViewHolderAscii holder1 = null;

		// For a type other than 1, 2 or 3, neither branch runs and convertView is returned
		// unchanged.
		if (type == 1) {
			holder = new ViewHolder();
			vi = inflater.inflate(R.layout.antmtc_typwrtr_text_view_raw, null);
			holder.textView = vi.findViewById(R.id.textView);
			holder.cardView = vi.findViewById(R.id.cardView);
			vi.setTag(holder);

		} else if (type == 2) {

			holder = new ViewHolder();
			vi = inflater.inflate(R.layout.antmtc_typwrtr_text_view_raw, null);
			holder.textView = vi.findViewById(R.id.textView);
			holder.cardView = vi.findViewById(R.id.cardView);
			vi.setTag(holder);
		} else if (type == 3) {

			holder1 = new ViewHolderAscii();
			vi = inflater.inflate(R.layout.antmtc_typwrtr_text_view_raw_asci, null);
			holder1.textView = vi.findViewById(R.id.textView);
			holder1.cardView = vi.findViewById(R.id.cardView);
			vi.setTag(holder1);

		}
		if (type == 1) {
			// Lowercasing first lets uppercase input be styled too. For example, "Ab!" becomes
			// "ab!" and renders as nameStyle[position][0] + nameStyle[position][1] + "!".
			holder.textView.setText(StyleMaker(text.toLowerCase()
					.toCharArray(), ANTMTC_TYPWRTR_Globle.nameStyle[position]));

		} else if (type == 2) {

			// replace swaps every literal "abc" in the template for the text; a template without
			// "abc" shows unchanged.
			holder.textView.setText(ANTMTC_TYPWRTR_Globle.decorative[position].replace("abc",text));

		} else if (type == 3) {
			holder1.textView.setText(text + "\n" + this.ascii[position]);

		}

		return vi;
	}

	// Maps each lowercase letter a-z to its styled counterpart; other chars pass through
	private String StyleMaker(char[] charcNew, String asciiCodes[]) {

		StringBuffer asciiCode = new StringBuffer();

		for (int i = 0; i < charcNew.length; i++) {
			// Subtracting 'a' gives 0 to 25 only for 'a' to 'z', so asciiCodes must have 26
			// entries. For example, 'c' gives 2 and appends asciiCodes[2]; digits, spaces and
			// accented letters fall outside the range.
			if (charcNew[i] - 'a' >= 0 && charcNew[i] - 'a' <= 25) {
				asciiCode.append(asciiCodes[charcNew[i] - 'a']);
			} else {
				asciiCode.append(charcNew[i]);
			}
		}
		return asciiCode.toString();
	}

	private static class ViewHolder {

		public TextView textView;
		public LinearLayout cardView;

	}

	private static class ViewHolderAscii {

		public TextView textView;
		public LinearLayout cardView;

	}

}
