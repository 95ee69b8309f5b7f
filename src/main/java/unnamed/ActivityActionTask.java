/*
 * Runs one of eight actions on a PaketIlanlariActivity, chosen by the mode byte given at
 * construction, each time invoke is called. Modes 0 to 6 do the following in order: open the
 * drawer, refresh when the active tab is "basvurular", read the screen density, toggle map and
 * list, step the radius by -1 or by +1, and save the filter. Any other mode starts
 * PaketlerimActivity. Only mode 2 returns a real value; every other mode returns the shared
 * FontComponentRegistrar.unitFactory object.
 */
package unnamed;

import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixnolia.kurye.PaketIlanlariActivity;
import com.ixnolia.kurye.PaketlerimActivity;

public final class ActivityActionTask implements Task
{
	public final byte mode;
	public final PaketIlanlariActivity activity;

	public ActivityActionTask(PaketIlanlariActivity activity, byte mode)
	{
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final Object invoke()
	{
		byte mode = this.mode;
		PaketIlanlariActivity activity = this.activity;

		switch (mode)
		{
			case 0:
				DrawerLayout y = activity.drawer;
				// An unset drawer is reported through Intrinsics, and the throw null after it ends
				// the branch, so openDrawer is never reached with null.
				if (y == null)
				{
					Intrinsics.throwUninitializedPropertyAccessException("cekmece");
					throw null;
				}
				y.openDrawer(GravityCompat.START);
				return FontComponentRegistrar.unitFactory;

			case 1:
				// For any other tab this mode changes nothing and only returns the shared result.
				if (Intrinsics.areEqual(activity.activeTab, "basvurular"))
				{
					activity.refreshData();
				}
				return FontComponentRegistrar.unitFactory;

			case 2:
				int constant = PaketIlanlariActivity.sharedState;
				// Returns the density as a boxed Float, for example 2.0 on a screen at twice the
				// baseline density.
				return activity.getResources().getDisplayMetrics().density;

			case 3:
				int constant_ = PaketIlanlariActivity.sharedState;
				activity.toggleMapList();
				return FontComponentRegistrar.unitFactory;

			case 4:
				int constant_1 = PaketIlanlariActivity.sharedState;
				// Modes 4 and 5 differ only in the step they pass: -1 here, +1 below.
				activity.changeRadius(-1);
				return FontComponentRegistrar.unitFactory;

			case 5:
				int constant_2 = PaketIlanlariActivity.sharedState;
				activity.changeRadius(1);
				return FontComponentRegistrar.unitFactory;

			case 6:
				int constant_3 = PaketIlanlariActivity.sharedState;
				activity.saveFilter(false);
				return FontComponentRegistrar.unitFactory;

			// Every byte outside 0 to 6 lands here, including negative ones.
			default:
				int constant_4 = PaketIlanlariActivity.sharedState;
				activity.startActivity(new Intent(activity, PaketlerimActivity.class));
				return FontComponentRegistrar.unitFactory;
		}
	}
}
