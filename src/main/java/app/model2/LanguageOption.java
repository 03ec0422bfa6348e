/*
 * Describes one language choice, with defaults taken from Locale.US. It is carried as a Parcelable
 * of three strings and a flag.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import app.annotation.FieldKey;

public final class LanguageOption implements Parcelable {
    /***
     *语言
     */
    @FieldKey("language")
    public String language = Locale.US.getLanguage();

    /***
     *语言和国家
     */
    @FieldKey("languageCountry")
    public String languageCountry = Locale.US.getLanguage() + "-" +
            Locale.US.getCountry();

    /***
     *显示名称
     */
    @FieldKey("languageName")
    public String languageName = Locale.US.getDisplayName();

    /***
     *是否选择
     */
    @FieldKey("isSelect")
    public boolean selected = false;

    public LanguageOption() {
    }

    @Override
    public final void writeToParcel(Parcel out, final int flags) {
        out.writeString(language);
        out.writeString(languageCountry);
        out.writeString(languageName);
        // selected goes as a single byte, 1 or 0; read back, any nonzero byte counts as true.
        out.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Reads in writeToParcel's order and replaces the Locale.US defaults set by the field
     * initializers.
     */
    public LanguageOption(Parcel in) {
        language = in.readString();
        languageCountry = in.readString();
        languageName = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public static final Creator<LanguageOption> CREATOR = new Creator() {
        public final Object createFromParcel(Parcel in) {
            return new LanguageOption(in);
        }

        public final Object[] newArray(int size) {
            return new LanguageOption[size];
        }
    };
}
