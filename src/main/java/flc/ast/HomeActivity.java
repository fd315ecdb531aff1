/*
 * Launcher screen that adds four tab fragments into one container. Tapping a child of the bottom
 * bar shows the matching fragment and hides the rest.
 */
package flc.ast;

import aicai.xiaofei.xiaole.R;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.fragment.MosaicFragment;
import flc.ast.fragment.PixelFragment;
import flc.ast.fragment.SplicingFragment;
import flc.ast.fragment.WatermarkFragment;

import java.util.Arrays;
import java.util.List;

import ui.ClickTracker;

/**
 * The launcher screen: the four tabs, switched from the bottom bar.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * A position in this list matches a child index in the bottom bar, so this order must follow
     * the tabs' order in the layout.
     */
    private final List<Fragment> mFragments = Arrays.asList(new SplicingFragment(), new WatermarkFragment(),
            new MosaicFragment(), new PixelFragment());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Index 0 is the fragment shown at start, which matches the first tab being marked
        // selected below.
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.homeContainer, 0);
        ViewGroup tabs = findViewById(R.id.homeTabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Copied into a final local so that each listener keeps its own tab index.
            final int index = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.track(v);
                    FragmentUtils.showHide(index, mFragments);
                }
            });
        }
        tabs.getChildAt(0).setSelected(true);
    }
}
