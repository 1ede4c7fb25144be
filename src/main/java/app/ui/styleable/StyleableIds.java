/*
 * Holds constants and no behaviour: int positions and int arrays, which callers combine by
 * choosing an array and reading the element at one of the positions, so nothing runs here beyond
 * building the arrays once when the class initializes. No field ties a position to a particular
 * array, and the same value can sit at different positions in different arrays, so a position is
 * only meaningful against the array it was counted in. Every array lists its values in increasing
 * order, and each position depends on that order: inserting or removing a value shifts every later
 * entry by one. The position constants are compile-time constants, while the arrays are static
 * objects shared by every reader.
 */
package app.ui.styleable;

/**
 * Styleable attribute id arrays and the indices of single attributes within them.
 */
public final class StyleableIds
{
    /**
     * Static final int fields with literal values are compile-time constants that Java copies into
     * each class that reads them, so after changing one, recompile those classes or they keep
     * reading the old number.
     */
    public static final int ATTR_INDEX_A0 = 25;

    /**
     * Equal values do not mean the same element: A2, D4, O, s, h3, l5 and W2 are all 7, yet each
     * may be read against a different array and so pick a different value.
     */
    public static final int ATTR_INDEX_A2 = 7;

    public static final int ATTR_INDEX_A3 = 1;

    public static final int ATTR_INDEX_A4 = 4;

    public static final int ATTR_INDEX_A5 = 22;

    /**
     * Positions are zero-based, so 26 reads the 27th element; read against the 29-entry ATTRS_a,
     * that is its third-last value, 2130969366.
     */
    public static final int ATTR_INDEX_B0 = 26;

    public static final int ATTR_INDEX_B2 = 8;

    public static final int ATTR_INDEX_B3 = 2;

    public static final int ATTR_INDEX_B4 = 5;

    public static final int ATTR_INDEX_B5 = 23;

    public static final int ATTR_INDEX_C0 = 27;

    public static final int ATTR_INDEX_C2 = 9;

    public static final int ATTR_INDEX_C4 = 6;

    public static final int ATTR_INDEX_C5 = 24;

    /**
     * 28 is the highest position a 29-entry array such as ATTRS_a accepts; 29 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ATTR_INDEX_D0 = 28;

    public static final int ATTR_INDEX_D2 = 10;

    public static final int ATTR_INDEX_D4 = 7;

    public static final int ATTR_INDEX_D5 = 25;

    public static final int ATTR_INDEX_E0 = 29;

    public static final int ATTR_INDEX_E2 = 11;

    public static final int ATTR_INDEX_E3 = 0;

    public static final int ATTR_INDEX_E5 = 26;

    public static final int ATTR_INDEX_F0 = 30;

    public static final int ATTR_INDEX_F2 = 12;

    public static final int ATTR_INDEX_F3 = 1;

    public static final int ATTR_INDEX_F5 = 27;

    public static final int ATTR_INDEX_G0 = 31;

    public static final int ATTR_INDEX_G2 = 13;

    public static final int ATTR_INDEX_G3 = 2;

    public static final int ATTR_INDEX_G5 = 28;

    /**
     * 0 addresses the first element and is valid for any non-empty array, but even 0 throws
     * against the empty ATTRS_d.
     */
    public static final int ATTR_INDEX_H = 0;

    public static final int ATTR_INDEX_H0 = 32;

    public static final int ATTR_INDEX_H2 = 14;

    public static final int ATTR_INDEX_H5 = 29;

    public static final int ATTR_INDEX_I = 1;

    public static final int ATTR_INDEX_I0 = 33;

    public static final int ATTR_INDEX_I2 = 15;

    public static final int ATTR_INDEX_I5 = 30;

    public static final int ATTR_INDEX_J = 2;

    public static final int ATTR_INDEX_J0 = 34;

    public static final int ATTR_INDEX_J2 = 16;

    public static final int ATTR_INDEX_J5 = 31;

    public static final int ATTR_INDEX_K = 3;

    public static final int ATTR_INDEX_K0 = 35;

    /**
     * 19 needs at least 20 entries: it is the last position of the 20-entry ATTRS_g1 and would
     * throw against the 18-entry ATTRS_G.
     */
    public static final int ATTR_INDEX_K2 = 19;

    public static final int ATTR_INDEX_K5 = 32;

    public static final int ATTR_INDEX_L = 4;

    public static final int ATTR_INDEX_L0 = 36;

    public static final int ATTR_INDEX_L2 = 20;

    public static final int ATTR_INDEX_L5 = 33;

    public static final int ATTR_INDEX_M = 5;

    public static final int ATTR_INDEX_M0 = 37;

    public static final int ATTR_INDEX_M1 = 0;

    public static final int ATTR_INDEX_M5 = 34;

    public static final int ATTR_INDEX_N = 6;

    public static final int ATTR_INDEX_N0 = 39;

    public static final int ATTR_INDEX_N1 = 1;

    public static final int ATTR_INDEX_N2 = 0;

    public static final int ATTR_INDEX_N5 = 35;

    public static final int ATTR_INDEX_O = 7;

    public static final int ATTR_INDEX_O0 = 40;

    public static final int ATTR_INDEX_O2 = 1;

    public static final int ATTR_INDEX_O4 = 0;

    public static final int ATTR_INDEX_O5 = 36;

    public static final int ATTR_INDEX_P = 8;

    /**
     * 41 is the last position of the 42-entry ATTRS_a0; T5 holds the same number.
     */
    public static final int ATTR_INDEX_P0 = 41;

    public static final int ATTR_INDEX_P2 = 2;

    public static final int ATTR_INDEX_P4 = 1;

    public static final int ATTR_INDEX_P5 = 37;

    public static final int ATTR_INDEX_Q = 9;

    public static final int ATTR_INDEX_Q1 = 0;

    public static final int ATTR_INDEX_Q4 = 2;

    public static final int ATTR_INDEX_Q5 = 38;

    public static final int ATTR_INDEX_R = 10;

    public static final int ATTR_INDEX_R0 = 0;

    public static final int ATTR_INDEX_R2 = 1;

    public static final int ATTR_INDEX_R4 = 3;

    public static final int ATTR_INDEX_R5 = 39;

    public static final int ATTR_INDEX_S = 11;

    public static final int ATTR_INDEX_S0 = 1;

    public static final int ATTR_INDEX_S1 = 0;

    public static final int ATTR_INDEX_S2 = 2;

    public static final int ATTR_INDEX_S4 = 4;

    public static final int ATTR_INDEX_S5 = 40;

    public static final int ATTR_INDEX_T = 12;

    public static final int ATTR_INDEX_T0 = 2;

    public static final int ATTR_INDEX_T1 = 1;

    public static final int ATTR_INDEX_T2 = 3;

    public static final int ATTR_INDEX_T4 = 5;

    public static final int ATTR_INDEX_T5 = 41;

    public static final int ATTR_INDEX_U = 13;

    public static final int ATTR_INDEX_U0 = 3;

    public static final int ATTR_INDEX_U2 = 4;

    public static final int ATTR_INDEX_U4 = 6;

    public static final int ATTR_INDEX_U5 = 42;

    public static final int ATTR_INDEX_V = 14;

    public static final int ATTR_INDEX_V0 = 4;

    public static final int ATTR_INDEX_V2 = 6;

    public static final int ATTR_INDEX_V4 = 7;

    public static final int ATTR_INDEX_V5 = 43;

    public static final int ATTR_INDEX_W = 15;

    public static final int ATTR_INDEX_W0 = 5;

    public static final int ATTR_INDEX_W2 = 7;

    public static final int ATTR_INDEX_W4 = 8;

    public static final int ATTR_INDEX_W5 = 44;

    public static final int ATTR_INDEX_X = 16;

    public static final int ATTR_INDEX_X0 = 6;

    public static final int ATTR_INDEX_X1 = 0;

    public static final int ATTR_INDEX_X2 = 8;

    public static final int ATTR_INDEX_X4 = 9;

    public static final int ATTR_INDEX_X5 = 45;

    public static final int ATTR_INDEX_Y1 = 1;

    public static final int ATTR_INDEX_Y2 = 9;

    public static final int ATTR_INDEX_Y4 = 10;

    /**
     * 46 needs an array of at least 47 entries, and only ATTRS_B, ATTRS_C1, ATTRS_D1, ATTRS_F1,
     * ATTRS_j2 and ATTRS_d5 are that long.
     */
    public static final int ATTR_INDEX_Y5 = 46;

    public static final int ATTR_INDEX_Z1 = 2;

    public static final int ATTR_INDEX_Z3 = 0;

    /**
     * 12 is the last position of the 13-entry ATTRS_Z and lies past the end of any array with 12
     * or fewer entries.
     */
    public static final int ATTR_INDEX_Z4 = 12;

    public static final int ATTR_INDEX_Z5 = 47;

    public static final int ATTR_INDEX_a1 = 0;

    public static final int ATTR_INDEX_a3 = 0;

    public static final int ATTR_INDEX_a5 = 14;

    public static final int ATTR_INDEX_a6 = 48;

    public static final int ATTR_INDEX_b0 = 0;

    public static final int ATTR_INDEX_b1 = 1;

    public static final int ATTR_INDEX_b3 = 1;

    public static final int ATTR_INDEX_b6 = 49;

    public static final int ATTR_INDEX_c0 = 1;

    public static final int ATTR_INDEX_c3 = 2;

    public static final int ATTR_INDEX_c5 = 0;

    public static final int ATTR_INDEX_c6 = 50;

    public static final int ATTR_INDEX_d0 = 2;

    public static final int ATTR_INDEX_d1 = 0;

    public static final int ATTR_INDEX_d3 = 3;

    public static final int ATTR_INDEX_d6 = 51;

    public static final int ATTR_INDEX_e0 = 3;

    public static final int ATTR_INDEX_e1 = 1;

    public static final int ATTR_INDEX_e3 = 4;

    public static final int ATTR_INDEX_e5 = 0;

    public static final int ATTR_INDEX_e6 = 52;

    public static final int ATTR_INDEX_f0 = 4;

    public static final int ATTR_INDEX_f1 = 2;

    public static final int ATTR_INDEX_f3 = 5;

    public static final int ATTR_INDEX_f4 = 0;

    public static final int ATTR_INDEX_f5 = 1;

    public static final int ATTR_INDEX_f6 = 53;

    public static final int ATTR_INDEX_g0 = 5;

    public static final int ATTR_INDEX_g3 = 6;

    public static final int ATTR_INDEX_g5 = 2;

    public static final int ATTR_INDEX_g6 = 54;

    public static final int ATTR_INDEX_h0 = 6;

    public static final int ATTR_INDEX_h1 = 0;

    public static final int ATTR_INDEX_h3 = 7;

    public static final int ATTR_INDEX_h5 = 3;

    /**
     * No constant here has the value 55 or 56, so the run from this one through o6, 57 to 64,
     * starts three above g6 = 54 rather than one.
     */
    public static final int ATTR_INDEX_h6 = 57;

    public static final int ATTR_INDEX_i0 = 7;

    public static final int ATTR_INDEX_i1 = 1;

    public static final int ATTR_INDEX_i3 = 8;

    public static final int ATTR_INDEX_i4 = 0;

    public static final int ATTR_INDEX_i5 = 4;

    public static final int ATTR_INDEX_i6 = 58;

    public static final int ATTR_INDEX_j0 = 8;

    public static final int ATTR_INDEX_j1 = 2;

    public static final int ATTR_INDEX_j3 = 9;

    public static final int ATTR_INDEX_j4 = 1;

    public static final int ATTR_INDEX_j5 = 5;

    public static final int ATTR_INDEX_j6 = 59;

    public static final int ATTR_INDEX_k0 = 9;

    public static final int ATTR_INDEX_k1 = 3;

    public static final int ATTR_INDEX_k4 = 2;

    public static final int ATTR_INDEX_k5 = 6;

    public static final int ATTR_INDEX_k6 = 60;

    public static final int ATTR_INDEX_l = 0;

    public static final int ATTR_INDEX_l0 = 10;

    public static final int ATTR_INDEX_l1 = 4;

    public static final int ATTR_INDEX_l4 = 3;

    public static final int ATTR_INDEX_l5 = 7;

    public static final int ATTR_INDEX_l6 = 61;

    public static final int ATTR_INDEX_m = 1;

    public static final int ATTR_INDEX_m0 = 11;

    public static final int ATTR_INDEX_m1 = 5;

    public static final int ATTR_INDEX_m3 = 0;

    public static final int ATTR_INDEX_m4 = 4;

    public static final int ATTR_INDEX_m5 = 8;

    public static final int ATTR_INDEX_m6 = 62;

    public static final int ATTR_INDEX_n = 2;

    public static final int ATTR_INDEX_n0 = 12;

    public static final int ATTR_INDEX_n1 = 6;

    public static final int ATTR_INDEX_n3 = 1;

    public static final int ATTR_INDEX_n4 = 5;

    public static final int ATTR_INDEX_n5 = 9;

    public static final int ATTR_INDEX_n6 = 63;

    public static final int ATTR_INDEX_o = 3;

    public static final int ATTR_INDEX_o0 = 13;

    public static final int ATTR_INDEX_o1 = 7;

    public static final int ATTR_INDEX_o4 = 6;

    public static final int ATTR_INDEX_o5 = 10;

    /**
     * 64 is the largest position in the class and the last valid one of the 65-entry ATTRS_d5;
     * ATTRS_B, ATTRS_C1, ATTRS_D1, ATTRS_F1 and ATTRS_j2 are also long enough to hold it.
     */
    public static final int ATTR_INDEX_o6 = 64;

    public static final int ATTR_INDEX_p = 4;

    public static final int ATTR_INDEX_p0 = 14;

    public static final int ATTR_INDEX_p1 = 8;

    public static final int ATTR_INDEX_p3 = 0;

    public static final int ATTR_INDEX_p4 = 7;

    public static final int ATTR_INDEX_p5 = 11;

    public static final int ATTR_INDEX_q = 5;

    public static final int ATTR_INDEX_q0 = 15;

    public static final int ATTR_INDEX_q1 = 9;

    public static final int ATTR_INDEX_q3 = 1;

    public static final int ATTR_INDEX_q4 = 8;

    public static final int ATTR_INDEX_q5 = 12;

    public static final int ATTR_INDEX_q6 = 0;

    public static final int ATTR_INDEX_r = 6;

    public static final int ATTR_INDEX_r0 = 16;

    public static final int ATTR_INDEX_r1 = 13;

    public static final int ATTR_INDEX_r2 = 0;

    public static final int ATTR_INDEX_r4 = 9;

    public static final int ATTR_INDEX_r5 = 13;

    public static final int ATTR_INDEX_r6 = 1;

    public static final int ATTR_INDEX_s = 7;

    public static final int ATTR_INDEX_s0 = 17;

    public static final int ATTR_INDEX_s1 = 14;

    public static final int ATTR_INDEX_s3 = 0;

    public static final int ATTR_INDEX_s5 = 14;

    public static final int ATTR_INDEX_s6 = 2;

    public static final int ATTR_INDEX_t0 = 18;

    public static final int ATTR_INDEX_t1 = 15;

    public static final int ATTR_INDEX_t2 = 0;

    public static final int ATTR_INDEX_t3 = 1;

    public static final int ATTR_INDEX_t5 = 15;

    public static final int ATTR_INDEX_u0 = 19;

    public static final int ATTR_INDEX_u1 = 16;

    public static final int ATTR_INDEX_u2 = 1;

    public static final int ATTR_INDEX_u5 = 16;

    public static final int ATTR_INDEX_v = 0;

    public static final int ATTR_INDEX_v0 = 20;

    public static final int ATTR_INDEX_v1 = 18;

    public static final int ATTR_INDEX_v2 = 2;

    public static final int ATTR_INDEX_v3 = 0;

    public static final int ATTR_INDEX_v5 = 17;

    public static final int ATTR_INDEX_w = 1;

    public static final int ATTR_INDEX_w0 = 21;

    public static final int ATTR_INDEX_w1 = 19;

    public static final int ATTR_INDEX_w2 = 3;

    public static final int ATTR_INDEX_w3 = 1;

    public static final int ATTR_INDEX_w4 = 0;

    public static final int ATTR_INDEX_w5 = 18;

    public static final int ATTR_INDEX_x0 = 22;

    public static final int ATTR_INDEX_x2 = 4;

    public static final int ATTR_INDEX_x3 = 2;

    public static final int ATTR_INDEX_x4 = 1;

    public static final int ATTR_INDEX_x5 = 19;

    public static final int ATTR_INDEX_y0 = 23;

    public static final int ATTR_INDEX_y1 = 0;

    public static final int ATTR_INDEX_y2 = 5;

    public static final int ATTR_INDEX_y4 = 2;

    public static final int ATTR_INDEX_y5 = 20;

    public static final int ATTR_INDEX_z0 = 24;

    public static final int ATTR_INDEX_z1 = 1;

    public static final int ATTR_INDEX_z2 = 6;

    public static final int ATTR_INDEX_z3 = 0;

    public static final int ATTR_INDEX_z4 = 3;

    /**
     * 21 is one past the end of the 21-entry ATTRS_A, whose positions stop at 20, so reading that
     * array at 21 throws.
     */
    public static final int ATTR_INDEX_z5 = 21;

    /**
     * 29 entries, positions 0 to 28. The value 2130968908 sits at position 12 here but at position
     * 3 in ATTRS_k, which is why a position must be read against the array it was counted in.
     */
    public static final int[] ATTRS_a = {
        2130968650, 2130968657, 2130968658, 2130968809, 
        2130968810, 2130968811, 2130968812, 2130968813, 
        2130968814, 2130968852, 2130968868, 2130968869, 
        2130968908, 2130968995, 2130969002, 2130969008, 
        2130969009, 2130969012, 2130969023, 2130969041, 
        2130969152, 2130969232, 2130969277, 2130969284, 
        2130969285, 2130969362, 2130969366, 2130969456, 
        2130969468
    };

    /**
     * A single entry, so only position 0 reads it; the same value also opens ATTRS_l2 and
     * ATTRS_H1.
     */
    public static final int[] ATTRS_b = {
        16842931
    };

    /**
     * One entry; its value also opens ATTRS_Z and appears further in, at other positions, in
     * ATTRS_C1, ATTRS_D1, ATTRS_F1, ATTRS_d5 and ATTRS_u6.
     */
    public static final int[] ATTRS_c = {
        16843071
    };

    /**
     * Length 0: any indexed read throws ArrayIndexOutOfBoundsException, and a loop over it runs
     * zero times.
     */
    public static final int[] ATTRS_d = {};

    /**
     * Six entries, positions 0 to 5; positions 0 and 1 hold the same values as in ATTRS_a, but
     * from position 2 on the two arrays differ.
     */
    public static final int[] ATTRS_e = {
        2130968650, 2130968657, 2130968772, 2130968995, 
        2130969366, 2130969468
    };

    public static final int[] ATTRS_f = {
        2130968928, 2130969029
    };

    public static final int[] ATTRS_g = {
        16842994, 2130968704, 2130968705, 2130969141, 
        2130969142, 2130969228, 2130969326, 2130969328
    };

    /**
     * Holds the same six values in the same order as ATTRS_G4 but is a separate array, so ==
     * between the two is false while Arrays.equals is true, and editing one leaves the other
     * unchanged.
     */
    public static final int[] ATTRS_h = {
        16843036, 16843156, 16843157, 16843158, 
        16843532, 16843533
    };

    /**
     * 16843161 is position 1 here, position 0 in ATTRS_j and the only entry of ATTRS_H4.
     */
    public static final int[] ATTRS_i = {
        16842960, 16843161
    };

    public static final int[] ATTRS_j = {
        16843161, 16843849, 16843850, 16843851
    };

    /**
     * Eight entries, positions 0 to 7; any position of 8 or more throws when read against it.
     */
    public static final int[] ATTRS_k = {
        16842964, 16843919, 16844096, 2130968908, 
        2130968929, 2130969129, 2130969130, 2130969356
    };

    public static final int[] ATTRS_t = {
        2130969350, 2130969351, 2130969353, 2130969354
    };

    public static final int[] ATTRS_u = {
        2130969127, 2130969128
    };

    public static final int[] ATTRS_x = {
        16843033, 2130969341, 2130969454, 2130969455
    };

    /**
     * 16843074 at position 0 here is at position 2 in ATTRS_J4.
     */
    public static final int[] ATTRS_y = {
        16843074, 2130969450, 2130969451, 2130969452
    };

    public static final int[] ATTRS_z = {
        16842804, 16843117, 16843118, 16843119, 
        16843120, 16843666, 16843667
    };

    /**
     * 21 entries, positions 0 to 20; 16842804 at position 0 also opens ATTRS_z, ATTRS_a0,
     * ATTRS_y3, ATTRS_p6 and ATTRS_u6.
     */
    public static final int[] ATTRS_A = {
        16842804, 2130968644, 2130968645, 2130968646, 
        2130968647, 2130968648, 2130968892, 2130968893, 
        2130968894, 2130968895, 2130968897, 2130968898, 
        2130968899, 2130968900, 2130968953, 2130968975, 
        2130968984, 2130969063, 2130969132, 2130969406, 
        2130969434
    };

    /**
     * The longest array here, with 127 entries at positions 0 to 126. The values have gaps, so a
     * position cannot be computed from a value: 2130968590 follows 2130968588 yet sits only one
     * place later, at 15.
     */
    public static final int[] ATTRS_B = {
        16842839, 16842926, 2130968576, 2130968577, 
        2130968578, 2130968579, 2130968580, 2130968581, 
        2130968582, 2130968583, 2130968584, 2130968585, 
        2130968586, 2130968587, 2130968588, 2130968590, 
        2130968591, 2130968592, 2130968593, 2130968594, 
        2130968595, 2130968596, 2130968597, 2130968598, 
        2130968599, 2130968600, 2130968601, 2130968602, 
        2130968603, 2130968604, 2130968605, 2130968606, 
        2130968607, 2130968608, 2130968612, 2130968613, 
        2130968614, 2130968615, 2130968616, 2130968643, 
        2130968680, 2130968697, 2130968698, 2130968699, 
        2130968700, 2130968701, 2130968706, 2130968707, 
        2130968719, 2130968728, 2130968780, 2130968781, 
        2130968782, 2130968783, 2130968784, 2130968785, 
        2130968786, 2130968793, 2130968794, 2130968800, 
        2130968824, 2130968865, 2130968866, 2130968867, 
        2130968870, 2130968872, 2130968902, 2130968903, 
        2130968905, 2130968906, 2130968907, 2130969008, 
        2130969021, 2130969137, 2130969138, 2130969139, 
        2130969140, 2130969143, 2130969144, 2130969145, 
        2130969146, 2130969147, 2130969148, 2130969149, 
        2130969150, 2130969151, 2130969255, 2130969256, 
        2130969257, 2130969276, 2130969278, 2130969288, 
        2130969290, 2130969291, 2130969292, 2130969308, 
        2130969309, 2130969310, 2130969311, 2130969338, 
        2130969339, 2130969373, 2130969417, 2130969419, 
        2130969420, 2130969421, 2130969423, 2130969424, 
        2130969425, 2130969426, 2130969429, 2130969430, 
        2130969470, 2130969471, 2130969472, 2130969473, 
        2130969501, 2130969510, 2130969511, 2130969512, 
        2130969513, 2130969514, 2130969515, 2130969516, 
        2130969517, 2130969518, 2130969519
    };

    public static final int[] ATTRS_C = {
        2130968651, 2130968661, 2130968663, 2130969010, 
        2130969185, 2130969237, 2130969500
    };

    public static final int[] ATTRS_D = {
        16843065, 2130969000, 2130969024, 2130969196, 
        2130969319, 2130969321, 2130969480, 2130969483, 
        2130969485
    };

    /**
     * Eleven entries; its last three values, at positions 8 to 10, reappear in the same order at
     * positions 0 to 2 of ATTRS_d2 and 12 to 14 of ATTRS_G.
     */
    public static final int[] ATTRS_E = {
        2130968659, 2130968908, 2130968941, 2130968942, 
        2130968943, 2130968944, 2130968945, 2130969003, 
        2130969248, 2130969250, 2130969251
    };

    public static final int[] ATTRS_F = {
        2130969036
    };

    /**
     * 18 entries, positions 0 to 17; the pair 2130969314, 2130969317 that makes up ATTRS_r3 sits
     * at positions 16 and 17 here.
     */
    public static final int[] ATTRS_G = {
        16843039, 16843840, 2130968659, 2130968670, 
        2130968671, 2130968672, 2130968673, 2130968674, 
        2130968676, 2130968677, 2130968678, 2130968990, 
        2130969248, 2130969250, 2130969251, 2130969254, 
        2130969314, 2130969317
    };

    public static final int[] ATTRS_Y = {
        2130968617
    };

    /**
     * 13 entries, positions 0 to 12; 2130968818 is position 10 here but 3 in ATTRS_s4, which also
     * holds values this array skips.
     */
    public static final int[] ATTRS_Z = {
        16843071, 16843072, 2130968710, 2130968711, 
        2130968712, 2130968714, 2130968715, 2130968716, 
        2130968815, 2130968816, 2130968818, 2130968819, 
        2130968821
    };

    /**
     * 42 entries, positions 0 to 41; seven smaller values fill positions 0 to 6 and the larger
     * ones continue in increasing order from position 7.
     */
    public static final int[] ATTRS_a0 = {
        16842804, 16842901, 16842904, 16842923, 
        16843039, 16843087, 16843237, 2130968722, 
        2130968723, 2130968726, 2130968727, 2130968729, 
        2130968730, 2130968731, 2130968733, 2130968734, 
        2130968735, 2130968736, 2130968737, 2130968738, 
        2130968739, 2130968744, 2130968745, 2130968746, 
        2130968748, 2130968765, 2130968766, 2130968767, 
        2130968768, 2130968769, 2130968770, 2130968771, 
        2130968920, 2130969001, 2130969013, 2130969017, 
        2130969299, 2130969314, 2130969317, 2130969323, 
        2130969431, 2130969435
    };

    /**
     * Seven entries; 2130969312 and 2130969330 here are also the last two entries of ATTRS_M2.
     */
    public static final int[] ATTRS_Q0 = {
        2130968721, 2130968740, 2130968741, 2130968742, 
        2130969312, 2130969329, 2130969330
    };

    public static final int[] ATTRS_Y0 = {
        2130969025, 2130969027, 2130969028
    };

    public static final int[] ATTRS_Z0 = {
        2130968761, 2130968764
    };

    /**
     * Three entries; the value at position 1 is also the only entry of ATTRS_Y3.
     */
    public static final int[] ATTRS_c1 = {
        2130968762, 2130969177, 2130969313
    };

    /**
     * 20 entries at positions 0 to 19.
     */
    public static final int[] ATTRS_g1 = {
        2130968776, 2130968777, 2130968822, 2130968931, 
        2130968932, 2130968933, 2130968934, 2130968935, 
        2130968936, 2130968937, 2130968940, 2130968986, 
        2130969188, 2130969303, 2130969305, 2130969357, 
        2130969456, 2130969458, 2130969459, 2130969469
    };

    public static final int[] ATTRS_x1 = {
        2130969071, 2130969072
    };

    /**
     * Three entries; position 0 matches position 0 of ATTRS_b2, and position 1 matches position 1
     * of ATTRS_X3.
     */
    public static final int[] ATTRS_A1 = {
        16843173, 16843551, 2130968618
    };

    public static final int[] ATTRS_B1 = {
        16843015, 2130968702, 2130968708, 2130968709
    };

    /**
     * 109 entries, positions 0 to 108; 16843551 sits at position 13 here.
     */
    public static final int[] ATTRS_C1 = {
        16842948, 16842960, 16842972, 16842996, 
        16842997, 16842999, 16843000, 16843001, 
        16843002, 16843039, 16843040, 16843071, 
        16843072, 16843551, 16843552, 16843553, 
        16843554, 16843555, 16843556, 16843557, 
        16843558, 16843559, 16843560, 16843701, 
        16843702, 16843770, 16843840, 2130968621, 
        2130968665, 2130968666, 2130968667, 2130968718, 
        2130968805, 2130968891, 2130968955, 2130968956, 
        2130968957, 2130968958, 2130968959, 2130968960, 
        2130968961, 2130968962, 2130968963, 2130968964, 
        2130968965, 2130968966, 2130968967, 2130968969, 
        2130968970, 2130968971, 2130968972, 2130968973, 
        2130969073, 2130969074, 2130969075, 2130969076, 
        2130969077, 2130969078, 2130969079, 2130969080, 
        2130969081, 2130969082, 2130969083, 2130969084, 
        2130969085, 2130969086, 2130969087, 2130969088, 
        2130969089, 2130969090, 2130969091, 2130969092, 
        2130969093, 2130969094, 2130969095, 2130969096, 
        2130969097, 2130969098, 2130969099, 2130969100, 
        2130969101, 2130969102, 2130969103, 2130969104, 
        2130969105, 2130969106, 2130969107, 2130969108, 
        2130969109, 2130969110, 2130969111, 2130969112, 
        2130969113, 2130969114, 2130969116, 2130969117, 
        2130969118, 2130969119, 2130969120, 2130969121, 
        2130969122, 2130969123, 2130969222, 2130969223, 
        2130969263, 2130969270, 2130969489, 2130969491, 
        2130969502
    };

    /**
     * 90 entries, positions 0 to 89.
     */
    public static final int[] ATTRS_D1 = {
        16842948, 16842965, 16842966, 16842967, 
        16842968, 16842969, 16842972, 16843039, 
        16843040, 16843071, 16843072, 16843699, 
        16843700, 16843840, 2130968665, 2130968666, 
        2130968667, 2130968718, 2130968802, 2130968805, 
        2130968955, 2130968956, 2130968957, 2130968958, 
        2130968959, 2130968960, 2130968961, 2130968962, 
        2130968963, 2130968964, 2130968965, 2130968966, 
        2130968967, 2130968969, 2130968970, 2130968971, 
        2130968972, 2130968973, 2130969065, 2130969073, 
        2130969074, 2130969075, 2130969076, 2130969077, 
        2130969078, 2130969079, 2130969080, 2130969081, 
        2130969082, 2130969083, 2130969084, 2130969085, 
        2130969086, 2130969087, 2130969088, 2130969089, 
        2130969090, 2130969091, 2130969092, 2130969093, 
        2130969094, 2130969095, 2130969096, 2130969097, 
        2130969098, 2130969099, 2130969100, 2130969101, 
        2130969102, 2130969103, 2130969104, 2130969105, 
        2130969106, 2130969107, 2130969108, 2130969109, 
        2130969110, 2130969111, 2130969112, 2130969113, 
        2130969114, 2130969116, 2130969117, 2130969118, 
        2130969119, 2130969120, 2130969121, 2130969122, 
        2130969123, 2130969126
    };

    public static final int[] ATTRS_E1 = {
        2130968807, 2130969274
    };

    /**
     * 111 entries: the values of ATTRS_C1 plus 16843189, 16843190 and 2130968864, less 2130969502.
     * Because the extra values fall early, entries from 16843189 onward sit two or three places
     * later than in ATTRS_C1; 16843551, for one, moves from position 13 there to 15 here.
     */
    public static final int[] ATTRS_F1 = {
        16842948, 16842960, 16842972, 16842996, 
        16842997, 16842999, 16843000, 16843001, 
        16843002, 16843039, 16843040, 16843071, 
        16843072, 16843189, 16843190, 16843551, 
        16843552, 16843553, 16843554, 16843555, 
        16843556, 16843557, 16843558, 16843559, 
        16843560, 16843701, 16843702, 16843770, 
        16843840, 2130968621, 2130968665, 2130968666, 
        2130968667, 2130968718, 2130968805, 2130968864, 
        2130968891, 2130968955, 2130968956, 2130968957, 
        2130968958, 2130968959, 2130968960, 2130968961, 
        2130968962, 2130968963, 2130968964, 2130968965, 
        2130968966, 2130968967, 2130968969, 2130968970, 
        2130968971, 2130968972, 2130968973, 2130969073, 
        2130969074, 2130969075, 2130969076, 2130969077, 
        2130969078, 2130969079, 2130969080, 2130969081, 
        2130969082, 2130969083, 2130969084, 2130969085, 
        2130969086, 2130969087, 2130969088, 2130969089, 
        2130969090, 2130969091, 2130969092, 2130969093, 
        2130969094, 2130969095, 2130969096, 2130969097, 
        2130969098, 2130969099, 2130969100, 2130969101, 
        2130969102, 2130969103, 2130969104, 2130969105, 
        2130969106, 2130969107, 2130969108, 2130969109, 
        2130969110, 2130969111, 2130969112, 2130969113, 
        2130969114, 2130969116, 2130969117, 2130969118, 
        2130969119, 2130969120, 2130969121, 2130969122, 
        2130969123, 2130969222, 2130969223, 2130969263, 
        2130969270, 2130969489, 2130969491
    };

    public static final int[] ATTRS_G1 = {
        2130969059, 2130969355
    };

    /**
     * Seven entries; 16842931 at position 0 is also the whole of ATTRS_b.
     */
    public static final int[] ATTRS_H1 = {
        16842931, 2130969068, 2130969069, 2130969070, 
        2130969115, 2130969124, 2130969125
    };

    public static final int[] ATTRS_I1 = {
        2130968642, 2130968846, 2130968847, 2130968848, 
        2130968849, 2130968850, 2130968851, 2130968853, 
        2130968854
    };

    public static final int[] ATTRS_J1 = {
        2130968640, 2130968641, 2130968664, 2130968779, 
        2130968896, 2130968989, 2130969337, 2130969438
    };

    public static final int[] ATTRS_K1 = {
        2130968775, 2130968908, 2130968938, 2130969001, 
        2130969323, 2130969327
    };

    /**
     * Two entries; position 0 holds the only value of ATTRS_P1.
     */
    public static final int[] ATTRS_L1 = {
        2130968668, 2130968669
    };

    /**
     * 17 entries, positions 0 to 16.
     */
    public static final int[] ATTRS_O1 = {
        16842766, 2130968659, 2130968660, 2130968679, 
        2130968908, 2130968920, 2130968946, 2130968947, 
        2130969001, 2130969011, 2130969187, 2130969283, 
        2130969299, 2130969314, 2130969317, 2130969323, 
        2130969497
    };

    public static final int[] ATTRS_P1 = {
        2130968668
    };

    public static final int[] ATTRS_R1 = {
        2130969050, 2130969133
    };

    /**
     * Seven consecutive values from 2130968976 to 2130968982, so here an entry's position equals
     * its value minus 2130968976; arrays with gaps, such as ATTRS_B, allow no such shortcut.
     */
    public static final int[] ATTRS_U1 = {
        2130968976, 2130968977, 2130968978, 2130968979, 
        2130968980, 2130968981, 2130968982
    };

    /**
     * Ten entries; the five smaller values fill positions 0 to 4 and the larger ones 5 to 9.
     */
    public static final int[] ATTRS_V1 = {
        16844082, 16844083, 16844095, 16844143, 
        16844144, 2130968974, 2130968983, 2130968984, 
        2130968985, 2130969496
    };

    public static final int[] ATTRS_W1 = {
        16843017, 16843264, 2130968987
    };

    public static final int[] ATTRS_a2 = {
        16843165, 16843166, 16843169, 16843170, 
        16843171, 16843172, 16843265, 16843275, 
        16844048, 16844049, 16844050, 16844051
    };

    public static final int[] ATTRS_b2 = {
        16843173, 16844052
    };

    public static final int[] ATTRS_c2 = {
        2130968620, 2130968696, 2130968823, 2130968843, 
        2130969246, 2130969300, 2130969301, 2130969302, 
        2130969504
    };

    public static final int[] ATTRS_d2 = {
        2130969248, 2130969250, 2130969251, 2130969254
    };

    /**
     * 18 entries. Unlike ATTRS_f2 and ATTRS_h2, it holds 16843552 and 16843553 at positions 1 and
     * 2, so its later shared entries sit two places further on, e.g. 2130968845 at 12 here against
     * 10 there.
     */
    public static final int[] ATTRS_e2 = {
        16843551, 16843552, 16843553, 16843554, 
        16843555, 16843556, 16843557, 16843558, 
        16843559, 16843560, 16843770, 16843840, 
        2130968845, 2130968988, 2130969222, 2130969224, 
        2130969489, 2130969491
    };

    /**
     * 20 entries; the first 16 match ATTRS_h2 position for position, and positions 16 to 19 hold
     * 2130969506 to 2130969509 where ATTRS_h2 holds 2130969505 to 2130969508.
     */
    public static final int[] ATTRS_f2 = {
        16843551, 16843554, 16843555, 16843556, 
        16843557, 16843558, 16843559, 16843560, 
        16843770, 16843840, 2130968845, 2130968988, 
        2130969222, 2130969224, 2130969489, 2130969491, 
        2130969506, 2130969507, 2130969508, 2130969509
    };

    public static final int[] ATTRS_g2 = {
        2130968845, 2130968891, 2130968988, 2130969057, 
        2130969224, 2130969263, 2130969265, 2130969266, 
        2130969267, 2130969268, 2130969331, 2130969489
    };

    /**
     * Differs from ATTRS_f2 only in its last four entries; its position 16, 2130969505, does not
     * occur in ATTRS_f2 at all.
     */
    public static final int[] ATTRS_h2 = {
        16843551, 16843554, 16843555, 16843556, 
        16843557, 16843558, 16843559, 16843560, 
        16843770, 16843840, 2130968845, 2130968988, 
        2130969222, 2130969224, 2130969489, 2130969491, 
        2130969505, 2130969506, 2130969507, 2130969508
    };

    public static final int[] ATTRS_i2 = {
        2130968988, 2130969224, 2130969225, 2130969226, 
        2130969239, 2130969241, 2130969242, 2130969493, 
        2130969494, 2130969495
    };

    /**
     * 67 entries, positions 0 to 66; it skips 2130969104, which ATTRS_C1 and ATTRS_X3 contain.
     */
    public static final int[] ATTRS_j2 = {
        16842948, 16842996, 16842997, 16842999, 
        16843000, 16843001, 16843002, 16843701, 
        16843702, 2130968665, 2130968666, 2130968667, 
        2130968718, 2130968805, 2130969073, 2130969074, 
        2130969075, 2130969076, 2130969077, 2130969078, 
        2130969079, 2130969080, 2130969081, 2130969082, 
        2130969083, 2130969084, 2130969085, 2130969086, 
        2130969087, 2130969088, 2130969089, 2130969090, 
        2130969091, 2130969092, 2130969093, 2130969094, 
        2130969095, 2130969096, 2130969097, 2130969098, 
        2130969099, 2130969100, 2130969101, 2130969102, 
        2130969103, 2130969105, 2130969106, 2130969107, 
        2130969108, 2130969109, 2130969110, 2130969111, 
        2130969112, 2130969113, 2130969114, 2130969116, 
        2130969117, 2130969118, 2130969119, 2130969120, 
        2130969121, 2130969122, 2130969123, 2130969186, 
        2130969191, 2130969195, 2130969200
    };

    public static final int[] ATTRS_k2 = {
        16842927, 16842948, 16843046, 16843047, 
        16843048, 2130968869, 2130968871, 2130969192, 
        2130969322
    };

    public static final int[] ATTRS_l2 = {
        16842931, 16842996, 16842997, 16843137
    };

    public static final int[] ATTRS_m2 = {
        2130969022, 2130969026
    };

    public static final int[] ATTRS_n2 = {
        16843436, 16843437
    };

    /**
     * Four consecutive values, so position equals value minus 2130968652.
     */
    public static final int[] ATTRS_o2 = {
        2130968652, 2130968653, 2130968654, 2130968655
    };

    /**
     * Five consecutive values, so position equals value minus 2130969154.
     */
    public static final int[] ATTRS_p2 = {
        2130969154, 2130969155, 2130969156, 2130969157, 
        2130969158
    };

    /**
     * One entry; its value is position 2 of ATTRS_g4.
     */
    public static final int[] ATTRS_q2 = {
        16843296
    };

    /**
     * 21 entries, positions 0 to 20.
     */
    public static final int[] ATTRS_s2 = {
        16842964, 16843191, 16843192, 16843193, 
        16843194, 16843237, 2130968659, 2130968660, 
        2130968831, 2130968908, 2130969012, 2130969014, 
        2130969015, 2130969016, 2130969018, 2130969019, 
        2130969299, 2130969314, 2130969317, 2130969358, 
        2130969359
    };

    public static final int[] ATTRS_M2 = {
        2130968720, 2130969312, 2130969330
    };

    public static final int[] ATTRS_Q2 = {
        16843277, 2130968855, 2130968856, 2130968857, 
        2130968858, 2130969236, 2130969289, 2130969521, 
        2130969522, 2130969523
    };

    public static final int[] ATTRS_Z2 = {
        16843191, 16843192, 16843193, 16843194, 
        2130969034, 2130969043, 2130969044, 2130969051, 
        2130969052, 2130969056
    };

    public static final int[] ATTRS_k3 = {
        16843237, 2130968713, 2130968722, 2130968724, 
        2130968725, 2130968726, 2130969299, 2130969314, 
        2130969317, 2130969352, 2130969358, 2130969359
    };

    /**
     * Holds the same two values in the same order as ATTRS_o3, as a separate array object; editing
     * one leaves the other unchanged.
     */
    public static final int[] ATTRS_l3 = {
        2130968708, 2130969498
    };

    /**
     * Its position 1 value, 2130969498, is also the only entry of ATTRS_K4.
     */
    public static final int[] ATTRS_o3 = {
        2130968708, 2130969498
    };

    /**
     * Two entries that also appear together and adjacent in longer arrays such as ATTRS_G,
     * ATTRS_O1, ATTRS_s2, ATTRS_S3 and ATTRS_d5.
     */
    public static final int[] ATTRS_r3 = {
        2130969314, 2130969317
    };

    /**
     * Differs from ATTRS_y3 only at position 0; positions 1 and 2 match.
     */
    public static final int[] ATTRS_u3 = {
        16843958, 16844159, 2130969132
    };

    public static final int[] ATTRS_y3 = {
        16842804, 16844159, 2130969132
    };

    public static final int[] ATTRS_C3 = {
        2130968763, 2130969058
    };

    public static final int[] ATTRS_D3 = {
        2130969231, 2130969363, 2130969457
    };

    public static final int[] ATTRS_H3 = {
        16842766, 16842960, 16843156, 16843230, 
        16843231, 16843232
    };

    /**
     * 23 entries, positions 0 to 22.
     */
    public static final int[] ATTRS_I3 = {
        16842754, 16842766, 16842960, 16843014, 
        16843156, 16843230, 16843231, 16843233, 
        16843234, 16843235, 16843236, 16843237, 
        16843375, 2130968589, 2130968609, 2130968611, 
        2130968619, 2130968808, 2130969018, 2130969019, 
        2130969238, 2130969320, 2130969475
    };

    public static final int[] ATTRS_J3 = {
        16842926, 16843052, 16843053, 16843054, 
        16843055, 16843056, 16843057, 2130969282, 
        2130969360
    };

    /**
     * Six consecutive values, so position equals value minus 2130969201.
     */
    public static final int[] ATTRS_K3 = {
        2130969201, 2130969202, 2130969203, 2130969204, 
        2130969205, 2130969206
    };

    public static final int[] ATTRS_L3 = {
        2130968621, 2130968891, 2130969221, 2130969223, 
        2130969263, 2130969489
    };

    public static final int[] ATTRS_M3 = {
        2130969240, 2130969243
    };

    public static final int[] ATTRS_N3 = {
        2130968624, 2130968844, 2130969065, 2130969207, 
        2130969222, 2130969324
    };

    public static final int[] ATTRS_O3 = {
        2130968859, 2130969066
    };

    public static final int[] ATTRS_P3 = {
        2130969403, 2130969404, 2130969405
    };

    public static final int[] ATTRS_Q3 = {
        2130968659, 2130968908, 2130969033, 2130969038, 
        2130969039, 2130969042, 2130969054, 2130969055, 
        2130969056, 2130969062, 2130969193
    };

    public static final int[] ATTRS_R3 = {
        2130968994, 2130969194
    };

    /**
     * 23 entries, positions 0 to 22; positions 21 and 22 hold the pair that makes up ATTRS_r3.
     */
    public static final int[] ATTRS_S3 = {
        16842964, 16842973, 16843039, 2130968908, 
        2130968994, 2130969033, 2130969035, 2130969037, 
        2130969038, 2130969039, 2130969040, 2130969043, 
        2130969044, 2130969045, 2130969046, 2130969047, 
        2130969048, 2130969049, 2130969053, 2130969056, 
        2130969193, 2130969314, 2130969317
    };

    public static final int[] ATTRS_T3 = {
        2130968760, 2130969402
    };

    /**
     * Twelve entries, positions 0 to 11.
     */
    public static final int[] ATTRS_U3 = {
        2130968888, 2130968889, 2130968890, 2130969131, 
        2130969182, 2130969190, 2130969227, 2130969235, 
        2130969244, 2130969476, 2130969477, 2130969478
    };

    public static final int[] ATTRS_V3 = {
        16843126, 16843465, 2130969245
    };

    public static final int[] ATTRS_W3 = {
        2130969349
    };

    public static final int[] ATTRS_X3 = {
        16842972, 16843551, 2130969104, 2130969222, 
        2130969502
    };

    public static final int[] ATTRS_Y3 = {
        2130969177
    };

    public static final int[] ATTRS_a4 = {
        2130969197, 2130969499
    };

    public static final int[] ATTRS_b4 = {
        2130969247, 2130969253
    };

    /**
     * Twelve entries; 16842948 at position 0 is also the only entry of ATTRS_A6.
     */
    public static final int[] ATTRS_c4 = {
        16842948, 16842987, 16842993, 2130968948, 
        2130968949, 2130968950, 2130968951, 2130968952, 
        2130969067, 2130969298, 2130969336, 2130969342
    };

    public static final int[] ATTRS_d4 = {
        2130969030
    };

    public static final int[] ATTRS_e4 = {
        2130968675
    };

    /**
     * 17 entries, positions 0 to 16.
     */
    public static final int[] ATTRS_g4 = {
        16842970, 16843039, 16843296, 16843364, 
        2130968765, 2130968801, 2130968860, 2130968991, 
        2130969020, 2130969064, 2130969286, 2130969287, 
        2130969306, 2130969307, 2130969361, 2130969370, 
        2130969503
    };

    public static final int[] ATTRS_h4 = {
        2130968826, 2130968827, 2130968828, 2130968829, 
        2130968830, 2130968832, 2130968833, 2130968834, 
        2130968835, 2130968836
    };

    /**
     * Eleven entries; it holds 2130968817 and 2130968820, which ATTRS_Z lacks, so values the two
     * share sit at different positions in each.
     */
    public static final int[] ATTRS_s4 = {
        2130968815, 2130968816, 2130968817, 2130968818, 
        2130968819, 2130968820, 2130968821, 2130969314, 
        2130969317, 2130969358, 2130969359
    };

    /**
     * 22 entries, positions 0 to 21.
     */
    public static final int[] ATTRS_t4 = {
        16842766, 16842788, 16843078, 16843486, 
        16843487, 2130968992, 2130968993, 2130969060, 
        2130969061, 2130969439, 2130969440, 2130969441, 
        2130969442, 2130969443, 2130969447, 2130969448, 
        2130969449, 2130969453, 2130969480, 2130969481, 
        2130969482, 2130969484
    };

    public static final int[] ATTRS_u4 = {
        2130969333, 2130969334, 2130969335
    };

    public static final int[] ATTRS_v4 = {
        16843039, 2130968610, 2130968622, 2130968656, 
        2130968659, 2130968660, 2130968908, 2130969183
    };

    public static final int[] ATTRS_E4 = {
        16842930, 16843126, 16843131, 16843362, 
        2130969277
    };

    public static final int[] ATTRS_F4 = {
        16842960, 2130968806
    };

    /**
     * The same six values in the same order as ATTRS_h, but a separate array object; editing one
     * leaves the other unchanged.
     */
    public static final int[] ATTRS_G4 = {
        16843036, 16843156, 16843157, 16843158, 
        16843532, 16843533
    };

    public static final int[] ATTRS_H4 = {
        16843161
    };

    public static final int[] ATTRS_I4 = {
        2130968861
    };

    public static final int[] ATTRS_J4 = {
        16843044, 16843045, 16843074, 2130969325, 
        2130969340, 2130969371, 2130969372, 2130969374, 
        2130969444, 2130969445, 2130969446, 2130969479, 
        2130969486, 2130969487
    };

    public static final int[] ATTRS_K4 = {
        2130969498
    };

    public static final int[] ATTRS_L4 = {
        16842754, 16842994, 16843087
    };

    /**
     * 26 entries running from 2130969375 to 2130969401 with 2130969398 left out, so position
     * equals value minus 2130969375 only up to position 22; 2130969399 sits at 23, not 24.
     */
    public static final int[] ATTRS_M4 = {
        2130969375, 2130969376, 2130969377, 2130969378, 
        2130969379, 2130969380, 2130969381, 2130969382, 
        2130969383, 2130969384, 2130969385, 2130969386, 
        2130969387, 2130969388, 2130969389, 2130969390, 
        2130969391, 2130969392, 2130969393, 2130969394, 
        2130969395, 2130969396, 2130969397, 2130969399, 
        2130969400, 2130969401
    };

    /**
     * 16 entries; its last four values also appear in ATTRS_A, but there 2130969063 and 2130969132
     * fall between them, so none of the four share a position across the two arrays.
     */
    public static final int[] ATTRS_N4 = {
        16842901, 16842902, 16842903, 16842904, 
        16842906, 16842907, 16843105, 16843106, 
        16843107, 16843108, 16843692, 16844165, 
        2130968975, 2130968984, 2130969406, 2130969434
    };

    public static final int[] ATTRS_b5 = {
        2130969432
    };

    /**
     * 65 entries at positions 0 to 64.
     */
    public static final int[] ATTRS_d5 = {
        16842766, 16842906, 16843039, 16843071, 
        16843088, 2130968685, 2130968686, 2130968687, 
        2130968688, 2130968689, 2130968690, 2130968691, 
        2130968692, 2130968693, 2130968694, 2130968695, 
        2130968837, 2130968838, 2130968839, 2130968840, 
        2130968841, 2130968842, 2130968912, 2130968913, 
        2130968914, 2130968915, 2130968916, 2130968917, 
        2130968921, 2130968922, 2130968923, 2130968924, 
        2130968925, 2130968926, 2130968927, 2130968930, 
        2130968996, 2130968997, 2130968998, 2130968999, 
        2130969004, 2130969005, 2130969006, 2130969007, 
        2130969258, 2130969259, 2130969260, 2130969261, 
        2130969262, 2130969271, 2130969272, 2130969273, 
        2130969279, 2130969280, 2130969281, 2130969314, 
        2130969317, 2130969344, 2130969345, 2130969346, 
        2130969347, 2130969348, 2130969367, 2130969368, 
        2130969369
    };

    public static final int[] ATTRS_p6 = {
        16842804, 2130968918, 2130968919
    };

    /**
     * 30 entries; positions 5 to 10 hold 2130968809 to 2130968814, the same run found at positions
     * 3 to 8 of ATTRS_a.
     */
    public static final int[] ATTRS_t6 = {
        16842927, 16843072, 2130968703, 2130968773, 
        2130968774, 2130968809, 2130968810, 2130968811, 
        2130968812, 2130968813, 2130968814, 2130969152, 
        2130969153, 2130969184, 2130969193, 2130969229, 
        2130969230, 2130969277, 2130969362, 2130969364, 
        2130969365, 2130969456, 2130969460, 2130969461, 
        2130969462, 2130969463, 2130969464, 2130969465, 
        2130969466, 2130969467
    };

    public static final int[] ATTRS_u6 = {
        16842804, 16842965, 16842998, 16843071, 
        16843072, 16843087, 2130968659
    };

    /**
     * Eleven entries: nine consecutive values from 16843552 at positions 0 to 8, then 16843770 and
     * 16843840.
     */
    public static final int[] ATTRS_v6 = {
        16843552, 16843553, 16843554, 16843555, 
        16843556, 16843557, 16843558, 16843559, 
        16843560, 16843770, 16843840
    };

    public static final int[] ATTRS_w6 = {
        16842960, 2130968649, 2130968803, 2130968804, 
        2130968904, 2130969066, 2130969219, 2130969263, 
        2130969343, 2130969488, 2130969490
    };

    /**
     * Five entries; position 0 equals position 1 of ATTRS_F4.
     */
    public static final int[] ATTRS_x6 = {
        2130968806, 2130969294, 2130969295, 2130969296, 
        2130969297
    };

    public static final int[] ATTRS_y6 = {
        16842752, 16842970, 2130969249, 2130969252, 
        2130969436
    };

    public static final int[] ATTRS_z6 = {
        16842964, 2130968659, 2130968660
    };

    /**
     * One entry, 16842948, which also opens ATTRS_C1, ATTRS_D1, ATTRS_F1, ATTRS_j2 and ATTRS_c4
     * and is position 1 of ATTRS_k2.
     */
    public static final int[] ATTRS_A6 = {
        16842948
    };

    /**
     * Three entries; 16842960 at position 0 is position 0 of ATTRS_i and ATTRS_F4 but position 1
     * of ATTRS_C1, and 16842994 here at 1 is position 0 of ATTRS_g.
     */
    public static final int[] ATTRS_B6 = {
        16842960, 16842994, 16842995
    };
}
