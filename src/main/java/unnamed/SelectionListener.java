/*
 * Single-method callback interface that receives the MenuBuilder concerned.
 */
package unnamed;

public interface SelectionListener
{
	void onItemSelected(MenuBuilder menu);
}
