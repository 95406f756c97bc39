/*
 * Copies a run of input bytes into the bit stream, each byte as 8 bits, preceded by a length
 * header written inside the loop.
 */
package app.bits;

import bitarray.BitArray;

public final class RangeSegment extends Segment {
  public final short start;
  public final short length;

  public RangeSegment(Segment parent, int start, int length) {
    super(parent);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public final void write(BitArray bits, byte[] value) {
    for (int i = 0; i < this.length; i++) {
      // A 5-bit marker of 31 is followed by the length; lengths above 62 use a 16-bit count
      if (i == 0 || (i == 31 && this.length <= 62)) {
        bits.appendBits(31, 5);
        if (this.length > 62) {
          bits.appendBits(this.length - 31, 16);
        } else if (i == 0) {
          bits.appendBits(Math.min(this.length, 31), 5);
        } else {
          bits.appendBits(this.length - 31, 5);
        }
      }

      // Requires start + length to be no more than value.length, or the index throws
      // ArrayIndexOutOfBoundsException.
      bits.appendBits(value[this.start + i], 8);
    }
  }

  @Override
  public final String toString() {
    // The end shown is inclusive, e.g. start 4 and length 3 prints <4::6>.
    return "<" + this.start + "::" + (this.start + this.length - 1) + ">";
  }
}
