// Stand-in for a shrunk library name: AppCompat's R.attr (androidx.appcompat, served), the one attribute CustomSeekBar reads.
package a;

public final class a_2 {
    public static final int seekBarStyle = androidx.appcompat.R.attr.seekBarStyle;
}
