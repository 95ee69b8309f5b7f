/*
 * Wraps one TextView as an ItemHolder and keeps it in a typed field.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewHolder extends ItemHolder {

	public final TextView textView;

	public TextViewHolder(TextView textView) {
		super(textView);
		this.textView = textView;
	}
	
}
