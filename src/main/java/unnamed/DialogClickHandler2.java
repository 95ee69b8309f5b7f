/*
 * Handles a dialog click in one of three modes, picked by the type byte that each constructor
 * sets. The six arg fields hold that mode's inputs. Mode 0 takes the districts checked in an
 * earlier multi-choice dialog, expands them into district/neighborhood keys and opens a second
 * multi-choice dialog. Its buttons hand either the checked keys or only the districts to the
 * callback's listeners. Mode 1 builds a Pair2 target and calls FirmalarimActivity.leaveTask. Mode
 * 2 wraps its inputs in a FilterAndSaveTask and passes it to FirmalarimActivity.deleteRequest.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.ixnolia.kurye.FirmalarimActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DialogClickHandler2 implements DialogInterface.OnClickListener {
    /**
     * Branch selector for onClick. The list constructor sets 0, the activity-first constructor
     * sets 1, and the JsonNode constructor sets 2, which falls to the default branch.
     */
    public final byte type;
    /**
     * Each argN slot is cast differently in each branch, so a constructor and its branch must
     * agree on which slot holds which type, or onClick throws ClassCastException.
     */
    public final Object arg1;
    public final String arg0;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    /**
     * Mode 2 slots: arg1 list, arg2 activity, arg3 map, arg0 and arg4 strings, arg5 node. All six
     * are passed on to FilterAndSaveTask.
     */
    public DialogClickHandler2(JsonNode node, FirmalarimActivity firmalarimActivity, String str, String str2, List list, Map map) {
        this.type = (byte) 2;
        this.arg2 = firmalarimActivity;
        this.arg3 = map;
        this.arg0 = str;
        this.arg4 = str2;
        this.arg5 = node;
        this.arg1 = list;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte b = this.type;
        Object obj1 = this.arg1;
        Object obj5 = this.arg5;
        Object obj4 = this.arg4;
        Object obj3 = this.arg3;
        Object obj2 = this.arg2;
        switch (b) {
            case 0: {
                List list = (List) obj1;
                ResultCallback3 resultCallback3 = (ResultCallback3) obj2;
                Context context = (Context) obj3;
                RegionSelection regionSelection = (RegionSelection) obj4;
                boolean[] checked = (boolean[]) obj5;
                // Collect the districts whose boxes are checked.
                ArrayList arrayList = new ArrayList();
                // Walks list and checked in step, pairing item i with checked[i], so checked must
                // be at least as long as list. The index turns negative only after int overflow,
                // which goes to ListFactory.throwIndexOverflow.
                Iterator it = list.iterator();
                int index = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int nextIndex = index + 1;
                    if (index >= 0) {
                        if (checked[index]) {
                            arrayList.add(next);
                        }
                        index = nextIndex;
                    } else {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                }
                // With nothing checked, the callback gets null and no neighborhood dialog opens.
                if (arrayList.isEmpty()) {
                    resultCallback3.invoke(null);
                    return;
                }
                String str = this.arg0;
                ArrayList arrayList2 = new ArrayList();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    String district = (String) it2.next();
                    // arg0 and the district are the lookup keys for LocationData.getNeighborhoods.
                    Iterable neighborhoods = LocationData.getNeighborhoods(context, str, district);
                    ArrayList arrayList3 = new ArrayList(ListUtils.sizeOrDefault(neighborhoods));
                    Iterator it3 = neighborhoods.iterator();
                    while (it3.hasNext()) {
                        // Keys are prefixed with their district. District A with neighborhoods X
                        // and Y yields A/X and A/Y, so equal neighborhood names in different
                        // districts stay distinct.
                        arrayList3.add(district + '/' + ((String) it3.next()));
                    }
                    ListUtils.addAll(arrayList2, arrayList3);
                }
                // Pre-checks keys already in the earlier selection, matched in
                // district/neighborhood form. With no earlier selection, every box starts
                // unchecked.
                boolean[] zArr = new boolean[arrayList2.size()];
                for (int i5 = 0; i5 < arrayList2.size(); i5++) {
                    zArr[i5] = regionSelection != null && regionSelection.neighborhoods.contains(arrayList2.get(i5));
                }
                // Display labels are built from the keys through StringReplacer.replace with "/".
                // arrayList2 keeps the slashed keys at the same indexes as the labels and zArr.
                ArrayList arrayList4 = new ArrayList(ListUtils.sizeOrDefault(arrayList2));
                Iterator it4 = arrayList2.iterator();
                while (it4.hasNext()) {
                    arrayList4.add(StringReplacer.replace((String) it4.next(), "/", ""));
                }
                String[] strArr = (String[]) arrayList4.toArray(new String[0]);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
                AlertDialogParams alertParams = (AlertDialogParams) alertDialogBuilder.params;
                alertParams.title = "Mahalleler (isteğe bağlı, en fazla 6)";
                alertParams.items = strArr;
                // The same zArr array goes to the listener, to checkedItems and to SaveListener,
                // so all three work on one check-state array.
                alertParams.multiChoiceListener = new MultiChoiceLimitListener(zArr, context, (byte) 1);
                alertParams.checkedItems = zArr;
                alertParams.isMultiChoice = true;
                // Kaydet hands SaveListener the keys and zArr. The negative button passes only the
                // chosen districts through ActionClickListener2 mode 2.
                alertDialogBuilder.setPositiveButton("Kaydet", new SaveListener(resultCallback3, str, arrayList, arrayList2, zArr));
                alertDialogBuilder.setNegativeButton("Mahallesiz kaydet", new ActionClickListener2(resultCallback3, str, arrayList, (byte) 2));
                alertDialogBuilder.show();
                return;
            }
            case 1: {
                FirmalarimActivity firmalarimActivity = (FirmalarimActivity) obj1;
                String str3 = (String) obj2;
                String str4 = (String) obj3;
                Map map = (Map) obj4;
                String str5 = (String) obj5;
                int i6 = FirmalarimActivity.NO_FLAG;
                String str2 = this.arg0;
                Pair2 pair2;
                // For kind "firma" the pair is (str4, hedefAd from the map, or str4 when that
                // entry is missing). For any other kind it is (arg0, str5).
                if (str3.equals("firma")) {
                    Object targetName = map.get("hedefAd");
                    String name;
                    if (targetName == null || (name = targetName.toString()) == null) {
                        name = str4;
                    }
                    pair2 = new Pair2(str4, name);
                } else {
                    pair2 = new Pair2(str2, str5);
                }
                firmalarimActivity.leaveTask(str2, str3, str4, pair2);
                return;
            }
            default: {
                FirmalarimActivity firmalarimActivity2 = (FirmalarimActivity) obj2;
                Map map2 = (Map) obj3;
                String str6 = (String) obj4;
                JsonNode node = (JsonNode) obj5;
                List list2 = (List) obj1;
                // deleteRequest receives the map and this task.
                FilterAndSaveTask filterAndSaveTask = new FilterAndSaveTask(node, firmalarimActivity2, this.arg0, str6, list2, map2);
                int i7 = FirmalarimActivity.NO_FLAG;
                firmalarimActivity2.deleteRequest(map2, filterAndSaveTask);
                return;
            }
        }
    }

    /**
     * Mode 1 slots: arg1 activity, arg0 first string, arg2 the kind compared with "firma", arg3
     * the fallback id, arg4 map, arg5 the last string.
     */
    public DialogClickHandler2(FirmalarimActivity firmalarimActivity, String str, String str2, String str3, Map map, String str4) {
        this.type = (byte) 1;
        this.arg1 = firmalarimActivity;
        this.arg0 = str;
        this.arg2 = str2;
        this.arg3 = str3;
        this.arg4 = map;
        this.arg5 = str4;
    }

    /**
     * Mode 0 slots: arg1 districts, arg2 callback, arg3 context, arg0 lookup key, arg4 earlier
     * selection (may be null), arg5 check flags for the districts.
     */
    public DialogClickHandler2(List list, ResultCallback3 resultCallback3, Context context, String str, RegionSelection regionSelection, boolean[] checked) {
        this.type = (byte) 0;
        this.arg1 = list;
        this.arg2 = resultCallback3;
        this.arg3 = context;
        this.arg0 = str;
        this.arg4 = regionSelection;
        this.arg5 = checked;
    }
}
