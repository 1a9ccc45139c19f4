// Stand-in for material's calendar fragment (material is not served).
package com.google.android.material.datepicker;

import androidx.fragment.app.Fragment;

public class i_2 extends Fragment {
}
