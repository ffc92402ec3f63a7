/*
 * Supplies a custom icon font to the Iconics library. The Icon enum maps each "txi_"-prefixed name
 * to one character of the font. TaxiIcon exposes these mappings as a lazily built
 * name-to-character map and loads the typeface from assets/fonts/iconfont.ttf on first request.
 * The map and typeface are held in static fields, so every TaxiIcon instance shares them,
 * including the one each Icon lazily creates in getTypeface. Icon names, the mapping prefix and
 * the map keys must agree for a name such as "{txi_qq}" to resolve to its glyph.
 */
package anda.travel.passenger.common.iconfont;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 图标库
 */

public class TaxiIcon implements ITypeface {

    private static final String TTF_FILE = "iconfont.ttf";
    private static final String MAPPING_PREFIX = "txi";

    private static HashMap<String, Character> mChars;
    private static Typeface typeface;

    @Override
    public IIcon getIcon(String key) {
        // Enum valueOf throws IllegalArgumentException for a key that is not an Icon constant
        // name, so an unknown key fails here rather than returning null.
        return Icon.valueOf(key);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        // The map is built on the first call and reused afterwards; it holds one entry per enum
        // constant, which is the count getIconCount reports.
        if (mChars == null) {
            HashMap<String, Character> aChars = new HashMap<>();
            for (Icon icon : Icon.values()) {
                aChars.put(icon.name(), icon.character);
            }
            mChars = aChars;
        }
        return mChars;
    }

    @Override
    public String getMappingPrefix() {
        // This guards the constant: "txi" is three characters, so the exception is only reached if
        // MAPPING_PREFIX is edited to another length.
        if (MAPPING_PREFIX.length() != 3) {
            throw new RuntimeException("MAPPING_PREFIX 的长度必须是 3");
        }
        return MAPPING_PREFIX;
    }

    @Override
    public int getIconCount() {
        return getCharacters().size();
    }

    @Override
    public Collection<String> getIcons() {
        // Each call returns a new list in enum declaration order, so callers may modify it without
        // affecting later calls.
        Collection<String> icons = new LinkedList<>();
        for (Icon icon : Icon.values()) {
            icons.add(icon.name());
        }
        return icons;
    }

    @Override
    public String getAuthor() {
        return "CustomFont";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public Typeface getTypeface(Context context) {
        if (typeface == null) {
            try {
                // Loads from the path "fonts/iconfont.ttf" inside the app assets and keeps the
                // typeface in the static field for later calls.
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + TTF_FILE);
            } catch (Exception e) {
                // On failure the field stays null, so the next call tries the load again and
                // callers must handle a null typeface.
                return null;
            }
        }
        return typeface;
    }

    @Override
    public String getFontName() {
        return "CustomFont";
    }

    public enum Icon implements IIcon {

        txi_duanxin('\ue66e'),
        txi_friends('\ue644'),
        txi_weixin('\ue65c'),
        txi_qq('\ue668'),
        txi_kongjian('\ue637'),
        txi_hujiao_zhuanche_icon_haohua('\ue63d'),
        txi_map_relocation('\ue63e'),
        txi_hujiao_zhuanche_icon_shangwu('\ue63f'),
        txi_hujiao_zhuanche_icon_shushi('\ue640'),
        txi_querenhujiao_icon_car('\ue641'),
        txi_shouye_more('\ue646'),
        txi_querenhujiao_order_icon_user('\ue647'),
        txi_shouye_icon_message('\ue648'),
        txi_shouye_nav_icon_profile('\ue649'),
        txi_shouye_time('\ue64a'),
        txi_login_icon_phone('\ue64b'),
        txi_login_icon_vertify('\ue64c'),
        txi_public_icon_iocation_big('\ue64d'),
        txi_public_icon_iocation('\ue64e'),
        txi_public_icon_iocation1('\ue64f'),
        txi_public_icon_iocation2('\ue650'),
        txi_tanchuang_btn_close('\ue657'),
        txi_login_btn_back('\ue651'),
        txi_chengche_phone_icon('\ue652'),
        txi_home_icon('\ue653'),
        txi_hujiao_huanche_icon('\ue654'),
        txi_gongjiao_icon('\ue655'),
        txi_hujiao_quche_icon('\ue656'),
        txi_qingchu_btn('\ue658'),
        txi_nav_icon_back('\ue659'),
        txi_right_arrow('\ue65a'),
        txi_office_icon('\ue65b'),
        txi_celan_kefu_icon('\ue661'),
        txi_celan_xingcheng_icon('\ue662'),
        txi_celan_shezhi_icon('\ue663'),
        txi_celan_youhui_icon('\ue664'),
        txi_order_driver_phone('\ue665'),
        txi_star_big('\ue666'),
        txi_star_pre_big('\ue667'),
        txi_star_pre_small('\ue669'),
        txi_star_small('\ue66a'),
        txi_tanchuang_btn_close1('\ue66b'),
        txi_tongyong_chencheshouji_icon('\ue66c'),
        txi_tongyong_tongxunlu_icon('\ue66d'),
        txi_touxiang_icon_zhanweitu('\ue65d'),
        txi_nav_icon_down('\ue65e'),
        txi_message('\ue65f'),
        txi_fankui('\ue660');

        /**
         * Read directly by getCharacters when it builds the name-to-character map, as well as
         * through getCharacter.
         */
        char character;

        /**
         * 单例
         */
        private static ITypeface typeface;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            // Wraps the constant name in braces, for example txi_qq gives "{txi_qq}".
            return "{" + name() + "}";
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public ITypeface getTypeface() {
            // Creates one TaxiIcon shared by all constants; its font data still lives in
            // TaxiIcon's static fields.
            if (typeface == null) {
                typeface = new TaxiIcon();
            }
            return typeface;
        }
    }
}
