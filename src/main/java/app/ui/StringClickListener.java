/*
 * Single-method callback receiving three strings: type, fromCarrierId and category.
 */
package app.ui;

public interface StringClickListener {
    void onClick(String type, String fromCarrierId, String category);
}
