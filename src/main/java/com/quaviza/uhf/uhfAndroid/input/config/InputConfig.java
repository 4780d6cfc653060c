/*
 * Groups integer and string constants for the input screens into nested interfaces: activity modes
 * with their String key, codes for each kind of input item and drawer menu item, string keys for
 * test fields, and a parameter-list flag. Code compares against these values and never creates
 * them, so changing a number breaks any stored or passed value that already uses the old one.
 */
package com.quaviza.uhf.uhfAndroid.input.config;

public interface InputConfig {

    //base相关标记
    public interface InputBaseActivityMode{
        /**
         * String key that goes with the MODE_* ints below; the key and the ints are read together.
         */
        public static final String INPUT_BASE_MODE = "INPUT_BASE_MODE";

        /**
         * The only negative mode, so a check for values greater than zero leaves out the test
         * draft.
         */
        public static final int MODE_TEST_DRAFT = -1;    //测试用草稿
        public static final int MODE_NORMAL = 1;         //普通录入
        public static final int MODE_SAVE = 2;           //保存到草稿箱
    }

    //INPUT_TYPE类型定义
    public interface InputTypeConstance{
        /**
         * Item-type codes 1 to 19 are numbered in sequence with no gaps; a new type needs a number
         * that is not used yet.
         */
        public static final int INPUT_TYPE_TEXT = 1;     //文本
        public static final int INPUT_TYPE_MTEXT = 2;    //焦点切换样式文本
        public static final int INPUT_TYPE_MSPINNER = 3; //切换spinner
        public static final int INPUT_TYPE_MSPINNER_HAVE_OTHERTEXT = 4;//spinner另带文本
        public static final int INPUT_TYPE_SSPINNER = 5; //spinner
        public static final int INPUT_TYPE_SSPINNER_HAVE_OTHERTEXT = 6; //spinner另带文本
        public static final int INPUT_TYPE_DATE = 7;//日期控件
        public static final int INPUT_TYPE_TIME = 8;//时间控件
        public static final int INPUT_TYPE_DATETIME = 9;//日期时间控件
        public static final int INPUT_TYPE_MONTH_DAY = 10;//月份日期
        public static final int INPUT_TYPE_DIVIDER = 11;//分隔线
        public static final int INPUT_TYPE_DISPLAYTEXT = 12;//展现text
        public static final int INPUT_TYPE_BUTTON = 13;//button
        public static final int INPUT_TYPE_TEXT_TIPS = 14;//text & 提示文本

        public static final int INPUT_TYPE_PHONE_WITH_AREA_NUM = 15;//座机电话（带区号）
        public static final int INPUT_TYPE_PHONE_WITH_AREA_NUM_WITH_EXT = 16;//座机电话（带区号） + 分机号码

        public static final int INPUT_TYPE_CUSTOM_LIST = 17;//自定义列表
        public static final int INPUT_TYPE_GAP = 18;//间距
        public static final int INPUT_TYPE_BARBUTTON = 19;//BarButton

        /*drawer label type*/
        public static final int INPUT_TYPE_MENU_NORMAL = 301; //常规菜单项
        /**
         * Menu codes start at 301 and are not in number order: the divider is 320, which falls
         * between SETTING (311) and SIMPLE (321).
         */
        public static final int INPUT_TYPE_MENU_SETTING = 311; //设置菜单项
        public static final int INPUT_TYPE_MENU_SIMPLE = 321; //简单菜单项
        public static final int INPUT_TYPE_MENU_DIVIDER = 320;//菜单分割线
        public static final int INPUT_TYPE_MENU_NEWS = 331;//消息菜单项


    }

    /**
     * Default for IInputData.getHeightMutiple(); at 1.0f, multiplying a height by it leaves the
     * height unchanged.
     */
    public static final float defaultHeightMutiple = 1.0f;

    /**
     * String keys for the test fields, one per test input kind; a key that is changed no longer
     * matches what was stored under the old key.
     */
    public interface InputKeyConstance{
        public static final String LSPKEY_TEST_TEXT = "TEST_TEXT";
        public static final String LSPKEY_TEST_MTEXT = "TEST_MTEXT";
        public static final String LSPKEY_TEST_MSPINNER = "TEST_MSPINNER";
        public static final String LSPKEY_TEST_MSPINNER_AND_TEXT = "TEST_MSPINNER_AND_TEXT";
        public static final String LSPKEY_TEST_SSPINNER = "TEST_SSPINNER";
        public static final String LSPKEY_TEST_SSPINNER_AND_TEXT = "TEST_SSPINNER_AND_TEXT";
        public static final String LSPKEY_TEST_DATE = "TEST_DATE";
        public static final String LSPKEY_TEST_TIME = "TEST_TIME";
        public static final String LSPKEY_TEST_DATATIME = "TEST_DATATIME";
        public static final String LSPKEY_TEST_TEXT_TIPS = "TEST_TEXT_TIPS";
        public static final String LSPKEY_TEST_BUTTON = "TEST_BUTTON";
        public static final String LSPKEY_TEST_MONTH_DAY = "TEST_MONTH_DAY";

        public static final String LSPKEY_TEST_PHONE_COMPANY = "TEST_PHONE_COMPANY";

        public static final String LSPKEY_TEST_PHONE_WITH_AREA_NUM = "TEST_PHONE_WITH_AREA_NUM";
        public static final String LSPKEY_TEST_PHONE_WITH_AREA_NUM_WITH_EXT = "TEST_PHONE_WITH_AREA_NUM_WITH_EXT";
    }

    public interface InputParamListConfig{
        /**
         * Bit 0 set (value 1), so it can be tested with a bitwise AND.
         */
        public static final int DRAFT_TEST_CONFIG = 0x01;
    }
}
