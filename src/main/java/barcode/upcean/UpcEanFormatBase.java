/*
 * Abstract base for UPC/EAN format classes that fixes getTypeId at 9 for every subclass.
 */
package barcode.upcean;

import common.ObjectAllocator;

public abstract class UpcEanFormatBase extends ObjectAllocator {
    @Override
    public final int getTypeId() {
        return 9;
    }
}
