/*
 * Turns an array of display strings into SortModel entries ordered by their pinyin spelling. Each
 * entry is tagged with an uppercase index letter, or "#", and keeps its position in the input
 * array. getDataList encodes each string as spelling&name##index, sorts those strings with a
 * Chinese-locale Collator, then splits each one back into its parts.
 */
package tech.ixnelin.taxi.user.widget.carspecial.sidebar;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SortModel implements Serializable {

    private int dataId;

    private String name;

    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    final static String TAG = "----SortModel----";

    /**
     * Separator between an item's name and its original array index inside the encoded string.
     */
    public final static String DataIdSplit = "##";


    /**
     * This method mutates the caller's array. Afterwards each slot holds name##index in sorted
     * order instead of the original string.
     */
    public static List<SortModel> getDataList(String[] data) {
        for (int i=0;i<data.length;i++){
            // For an input "X" at index 3, id is "X##3", and the slot becomes the getSelling
            // spelling followed by "&X##3". Sorting by that prefix orders the items by spelling.
            String id = data[i] + DataIdSplit + i;
            data[i] = CharacterParser.getInstance().getSelling(data[i])+"&"+id;

        }
        //sort data by letters
        Comparator<Object> cmp = Collator.getInstance(java.util.Locale.CHINA);
        Arrays.sort(data, cmp);

        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            SortModel sortModel = new SortModel();
            String letter = "";
            if (data[i].length() > 0) {
                letter = data[i].substring(0, 1).toUpperCase();
            }

            // The letter comes from the first character of the spelling prefix. Anything outside
            // A–Z, including digits, falls into the "#" group.
            if (letter.matches("[A-Z]")) {
                sortModel.setSortLetters(letter.toUpperCase(Locale.CHINA));
            } else {
                sortModel.setSortLetters("#");
            }
            String dataStr = data[i];
            // Everything after the first "&" is name##index, so removing the spelling prefix
            // leaves the part that is split below.
            if (dataStr.contains("&")){
                int subId = dataStr.indexOf("&");
                dataStr = dataStr.substring(subId+1,dataStr.length());
                data[i] = dataStr;
            }
            String[] newChild = data[i].split(DataIdSplit);
            // newChild[1] is the pre-sort index, so dataId points back to the item's position in
            // the caller's original input.
            int dataId = NumberParseTool.parseInt(newChild[1]);
            sortModel.setName(newChild[0]);
            sortModel.setDataId(dataId);
            mSortList.add(sortModel);
        }
        return mSortList;
    }
}
