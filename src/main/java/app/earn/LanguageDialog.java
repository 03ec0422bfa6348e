/*
 * Builds a language picker dialog. The constructor turns the configured supported languages into
 * LanguageOption items and marks the one matching the cached current language. createView inflates
 * the layout and fills binding. onDialogCreated wires the close icon and a vertical list whose
 * adapter receives those items. A pick goes through DismissAndNotifyCallback, which closes the
 * dialog and then calls the listener field.
 */
package app.earn;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppCoreCache;
import app.injection.AppConfig;
import com.qualera.market.app.injection.LanguageDialogBinding;
import app.locale.LanguageAdapter;
import app.model2.ConfigInfo;
import app.model2.LanguageOption;
import app.model2.NamedCode;
import app.dialog.BaseDialog;
import app.binding.ViewBindingUtils;
import widget.loadmore.DataListAdapter;

import java.util.ArrayList;
import java.util.List;
import com.qualera.market.R;

/**
 * 语言选择对话框
 */
public final class LanguageDialog extends BaseDialog {

    // 对话框布局的元素引用
    public LanguageDialogBinding binding;
    // 语言数据源：结合支持列表与本地当前语言构造（含选中态）
    public final ArrayList languages;
    // 语言选择监听器：在选择某项后回调
    public LanguageAdapter.LanguageSelectListener listener;

    public LanguageDialog(Activity activity, LanguageAdapter.LanguageSelectListener listener) {
        super(activity);
        ArrayList languageList = new ArrayList();
        // Any exception in this block, whether from parsing the cache or from a null field in a
        // record or in the cached language, ends the loop, and languages then keeps only the items
        // added before it.
        try {
            // 读取配置中支持的语言列表
            ConfigInfo configInfo = AppConfig.accountInfo;
            // With no config the loop runs zero times and the dialog shows an empty list.
            List list = configInfo == null ? new ArrayList() : configInfo.supportLanguages;
            // 读取本地记录的当前语言（用于在列表中标记选中）
            LanguageOption preLanguage = new json.JsonSerializer().fromJson(AppCoreCache.getInstance().getString("CURRENT_LANGUAGE", ""), LanguageOption.class);
            if (preLanguage == null) {
                preLanguage = new LanguageOption();
            }
            // 将代码-名称映射转换为 LanguageOption 模型，并准备选中状态
            for (int i = 0; i < list.size(); i++) {
                NamedCode namedCode = (NamedCode) list.get(i);
                String name = namedCode.name;
                String code = namedCode.code;
                LanguageOption language = new LanguageOption();
                language.language = code;
                language.languageName = name;
                // Each item stores the code in both language and languageCountry, while its
                // display text comes only from the record's name.
                language.languageCountry = code;
                // 若与当前语言匹配（language/country 任一匹配），标记为选中
                language.selected = preLanguage.language.equals(code) || preLanguage.languageCountry.equals(code);
                languageList.add(language);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        languages = languageList;
        this.listener = listener;
    }

    @Override
    public final DialogConfig createConfig() {
        // 对话框基础配置：可取消、居中、非全屏、背景遮罩透明度
        DialogConfig params = new DialogConfig();
        params.cancelable = true;
        params.gravity = Gravity.CENTER;
        params.fullWidth = false;
        params.widthRatio = 0.83f;
        return params;
    }

    @Override
    public final View createView() {
        // 手动绑定布局中的视图，缺失时抛出异常
        View view = getLayoutInflater().inflate(R.layout.dialog_language, null, false);
        int id = R.id.closeIcon;
        // id is moved to the next view before each lookup, so the exception below names the first
        // view that was not found.
        ImageView image = ViewBindingUtils.findChildViewById(view, R.id.closeIcon);
        if (image != null) {
            id = R.id.languageList;
            RecyclerView recyclerView = ViewBindingUtils.findChildViewById(view, R.id.languageList);
            if (recyclerView != null) {
                // The inflated root itself has to be a LinearLayout; otherwise this cast throws.
                LinearLayout layout = (LinearLayout) view;
                binding = new LanguageDialogBinding(layout, image, recyclerView);
                return layout;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Dereferences binding, which only createView assigns, so it depends on createView having run
     * first.
     */
    @Override
    public final void onDialogCreated(Bundle savedInstanceState) {
        // 关闭按钮
        binding.image.setOnClickListener(new DismissOnClickListener(this));
        // 语言列表布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // 创建适配器（携带选择回调），并将模型数据填充到适配器
        DataListAdapter adapter = new LanguageAdapter(getContext(), new DismissAndNotifyCallback(this));
        // The adapter gets a DismissAndNotifyCallback rather than listener itself, so every pick
        // closes the dialog before listener hears of it.
        adapter.addItems(languages);
        binding.recyclerView.setAdapter(adapter);
    }
}
