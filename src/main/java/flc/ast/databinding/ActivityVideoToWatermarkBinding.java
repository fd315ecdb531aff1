/*
 * Abstract binding for the video-to-watermark screen. It holds final references to the extract
 * text field, the event container, the confirm label and the web view, which its generated
 * subclass supplies once through the constructor after mapping the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.watermark.lib.video.ui.KWebView;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityVideoToWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final StkEditText etExtractContent;

  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final TextView tvExtractConfirm;

  @NonNull
  public final KWebView webView;

  public ActivityVideoToWatermarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StkEditText etExtractContent,
      StkEvent1Container event1Container, TextView tvExtractConfirm, KWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etExtractContent = etExtractContent;
    this.event1Container = event1Container;
    this.tvExtractConfirm = tvExtractConfirm;
    this.webView = webView;
  }
}
