package app.di;

/**
 * One page of the how-to dialog: a title, two texts and an image between them.
 */
public final class CoinInfo {
    public final String title;
    public final String text1;
    public final int imageResId;
    public final String text2;

    public CoinInfo(final String title, final String text1, final int imageResId, final String text2) {
        this.title = title;
        this.text1 = text1;
        this.imageResId = imageResId;
        this.text2 = text2;
    }
}
