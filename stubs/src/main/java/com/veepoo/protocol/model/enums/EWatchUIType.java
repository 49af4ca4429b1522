// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the EWatchUIType constants the app uses.
package com.veepoo.protocol.model.enums;

public enum EWatchUIType {
    RECT_240_240, RECT_240_280, RECT_240_295, RECT_80_160, ROUND_240_240, ROUND_360_360, RECT_135_240_QFN, RECT_167_240_QFN, RECT_172_320_QFN, RECT_200_320_QFN, RECT_240_280_QFN, RECT_240_280_BLACK_QFN, RECT_240_284_QFN, RECT_240_286_QFN, RECT_240_295_QFN, RECT_320_380_QFN, RECT_JL_240_284, ROUND_240_240_QFN, ROUND_360_360_QFN;
}
