// Stand-in for the image-editing library's StickerFragment: registered by the picture editor, offered by no
// tab, so it is a plain fragment.
package com.valtaza.imgedit.fragment;

import androidx.fragment.app.Fragment;

public class StickerFragment extends Fragment {
}
