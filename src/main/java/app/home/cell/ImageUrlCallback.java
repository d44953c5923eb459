/*
 * Callback through which a cell hands over a product image URL.
 */
package app.home.cell;

public interface ImageUrlCallback {
    void onImageUrl(String imageUrl);
}
