package data;

import com.melsania.naturephotoframe.R;

import java.util.ArrayList;

/**
 * The frame art offered by mSelectFrameActivity and the MainStart strip. An entry's index in
 * frames is the frame number the gravity switches use; selected holds the chosen one.
 */
public class mFrameList {
    public static ArrayList<mFrameList> frames = new ArrayList<mFrameList>();
    public static int selected = 0;
    public int frameRes;

    static {
        int[] art = {R.drawable.frame_0, R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3,
                R.drawable.frame_4, R.drawable.frame_5, R.drawable.frame_6, R.drawable.frame_7,
                R.drawable.frame_8, R.drawable.frame_9, R.drawable.frame_10, R.drawable.frame_11,
                R.drawable.frame_12, R.drawable.frame_13, R.drawable.frame_14};
        for (int res : art) {
            frames.add(new mFrameList(res));
        }
    }

    public mFrameList(int frameRes) {
        this.frameRes = frameRes;
    }
}
