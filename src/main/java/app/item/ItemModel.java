package app.item;

/**
 * The item that ItemBinding2's layouts bind: the binding only holds it, so it has no members of its own.
 */
public class ItemModel {
}
