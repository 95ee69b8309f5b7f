/*
 * Handles a dialog button for MainActivity. It clears DialogHelper.activeDialog and passes the
 * text stored in params under the "" key to DialogHelper.performAction. Action 0 sends "ekle" with
 * a mode-0 MainActivityTask, and any other action sends "reddet" with a mode-1 MainActivityTask.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixnolia.kurye.MainActivity;

import java.util.Map;

public final class DialogButtonListener implements DialogInterface.OnClickListener
{
	public final byte action;
	public final MainActivity activity;
	public final Map params;

	public DialogButtonListener(MainActivity activity, Map map, byte i)
	{
		this.action = i;
		this.activity = activity;
		this.params = map;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		byte action = this.action;
		Map params = this.params;
		MainActivity activity = this.activity;

		switch (action)
		{
			case 0:
				// The shared dialog reference is cleared before the action, so performAction
				// starts with no active dialog.
				DialogHelper.activeDialog = null;
				AlertDialog alertDialog = DialogHelper.activeDialog;
				Object text = params.get("");
				// getClass throws NullPointerException when the map has no entry for the key,
				// before the String cast runs.
				text.getClass();
				DialogHelper.performAction(activity, (String) text, "ekle", new MainActivityTask((byte) 0, activity, false));
				return;

			// Every non-zero action byte takes the reject path.
			default:
				DialogHelper.activeDialog = null;
				AlertDialog alertDialog_ = DialogHelper.activeDialog;
				Object text_ = params.get("");
				text_.getClass();
				DialogHelper.performAction(activity, (String) text_, "reddet", new MainActivityTask((byte) 1, activity, false));
		}
	}
}
