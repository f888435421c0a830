/*
 * Lists the card faces, each with a row and column in a grid; getLeft and getTop turn these into
 * offsets by multiplying by the fixed cell size of 40 by 144.
 */
package com.mitabex.chanca.customsprite;

public enum Card {
    CHI_CHI(2, 4),
    NHI_VAWN(0, 4),
    NHI_VAN(0, 3),
    NHI_SACH(0, 5),
    TAM_VAWN(0, 7),
    TAM_VAN(0, 6),
    TAM_SACH(0, 8),
    TU_VAWN(1, 4),
    TU_VAN(1, 5),
    TU_SACH(1, 3),
    NGU_VAWN(1, 1),
    NGU_VAN(1, 2),
    NGU_SACH(1, 0),
    LUC_VAWN(0, 10),
    LUC_VAN(0, 11),
    LUC_SACH(0, 9),
    THAT_VAWN(2, 1),
    THAT_VAN(2, 2),
    THAT_SACH(2, 0),
    BAT_VAWN(1, 10),
    BAT_VAN(1, 11),
    BAT_SACH(1, 9),
    CUU_VAWN(1, 7),
    CUU_VAN(1, 8),
    CUU_SACH(1, 6),
    BAI_UP_DO(2, 6),
    BAI_UP_VANG(2, 7),
    BAI_UP_XANH(2, 8);
    
    public static final int COL_WIDTH = 40;
    public static final int ROW_HEIGHT = 144;
    public final int mCol;
    public final int mRow;
    /**
     * idCard and idGroup are mutable fields on shared enum constants, so a value set through one
     * reference is seen everywhere that constant is used.
     */
    public int idCard;
    public int idGroup;

    /**
     * Arguments are row first, then column; for example BAI_UP_XANH(2, 8) gives left 320 and top
     * 288.
     */
    private Card(int r, int c) {
        this.mRow = r;
        this.mCol = c;
    }

    public int getLeft() {
        return this.mCol * COL_WIDTH;
    }

    public int getTop() {
        return this.mRow * ROW_HEIGHT;
    }
}
