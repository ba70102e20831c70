/*
 * Builds the fixed data behind the calculator screens. It provides thirteen unit-conversion
 * categories with one scale factor per unit, and three tab entries that each pair a title with a
 * new fragment. It also provides the basic and scientific keypads as arrays of rows of key
 * descriptions. Two helpers read the installed package's version code and version name. One more
 * fills a tip label from two stored settings and makes the label open the settings screen when
 * tapped. Each builder creates new objects on every call, and the class keeps no mutable state, so
 * callers own what they receive and may call the methods in any order.
 */
package org.velrolix.secalc.data;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.velrolix.secalc.R;
import org.velrolix.secalc.act.SetActivity;
import org.velrolix.secalc.fragment.CalcFragment;
import org.velrolix.secalc.fragment.ScieCalcFragment;
import org.velrolix.secalc.fragment.UnitFragment;
import org.velrolix.secalc.utils.SPUtil;

/**
 * Every member is static, so callers use the class directly and never need an instance.
 */
public class C {
    /**
     * The address has a scheme, host and port but no path and no trailing slash, so anything
     * appended to it must begin with its own slash.
     */
    public static final String URL = "http://203.0.113.10:9093";

    /**
     * Looks up this app's own package through the package manager and returns its integer version
     * code. If the lookup throws NameNotFoundException, the stack trace is printed and 0 is
     * returned, so callers cannot tell a real 0 from a failure.
     */
    public static int getVerCode(Context mContext) {
        int verCode = 0;
        try {
            // Passing the app's own package name means the lookup targets the installed package
            // itself; flags 0 asks for no extra sections of PackageInfo.
            verCode = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached on both paths: either the version code that was read, or the initial 0 left
        // unchanged by the catch block.
        return verCode;
    }

    /**
     * Works like getVerCode but returns the versionName string, falling back to the empty string
     * when the package lookup fails.
     */
    public static String getVerName(Context context) {
        // The empty-string fallback stays only when the catch block runs; otherwise it is
        // overwritten by whatever versionName holds.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    /**
     * Returns a new list of thirteen categories in a fixed order: length, area, time, angle,
     * storage, volume, mass, pressure, density, power, energy, speed and force. Within each
     * category every unit carries one factor. The unit with factor 1 acts as the reference, and
     * each other factor is how many of that unit make up one reference unit.
     */
    public static List<Unit> getUnits() {
        // A new list is built on every call, so a caller that changes it does not affect other
        // callers.
        List<Unit> tempUnits = new ArrayList<>();

        // Length uses the metre as reference (factor 1). Read as units per metre, 5 km is 5 /
        // 0.001 = 5000 m, and 5000 m is 5000 * 100 = 500000 cm. The inner list comes from
        // Arrays.asList, so it is a fixed-size list backed by its array. The traditional Chinese
        // length units at the end use the same per-metre scale, for example 3 of 尺 per metre.
        tempUnits.add(Unit.NEW().name("长度单位换算").us(
                Arrays.asList(
                        new U("公里(km)", new BigDecimal(0.001)),
                        new U("米(m)", new BigDecimal(1)),
                        new U("分米(dm)", new BigDecimal(10)),
                        new U("厘米(cm)", new BigDecimal(100)),
                        new U("毫米(mm", new BigDecimal(1000)),
                        new U("微米(um)", new BigDecimal(1000000)),
                        new U("纳米(nm)", new BigDecimal(1000000000)),
                        new U("皮米(pm)", new BigDecimal(1000000000000L)),
                        new U("光年(ly)", new BigDecimal(1.057e-16)),
                        new U("天文单位(AU)", new BigDecimal(6.6846e-12)),
                        new U("英寸(in)", new BigDecimal(39.37008)),
                        new U("英尺(ft)", new BigDecimal(3.28084)),
                        new U("码(yd)", new BigDecimal(1.0936133)),
                        new U("英里(mi)", new BigDecimal(6.214e-4)),
                        new U("海里(nmi)", new BigDecimal(5.4e-4)),
                        new U("英寻(fm)", new BigDecimal(0.5468066)),
                        new U("弗隆(fur)", new BigDecimal(4.971e-3)),
                        new U("密耳(mil)", new BigDecimal(39370.08)),
                        new U("里",new BigDecimal(2.0e-3)),
                        new U("丈",new BigDecimal(3.0e-1)),
                        new U("尺",new BigDecimal(3.0e+0)),
                        new U("寸",new BigDecimal(3.0e+1)),
                        new U("分",new BigDecimal(3.0e+2)),
                        new U("厘",new BigDecimal(3.0e+3)),
                        new U("毫",new BigDecimal(3.0e+4)))

        ));

        // Area uses the square metre as reference. Each metric step multiplies by 100, because
        // each length step of 10 is squared: 1 dm² per 100 per m², 1 cm² per 10000 per m². Hectare
        // is 1.0e-4 because one hectare is 10000 m².
        tempUnits.add(Unit.NEW().name("面积单位换算").us(
                    Arrays.asList(
                        new U("平方千米(km 2)", new BigDecimal(1.0e-6)),
                        new U("平方米(m 2)", new BigDecimal(1.0)),
                        new U("方分米(dm 2)", new BigDecimal(100.0)),
                        new U("平方厘米(cm 2)", new BigDecimal(10000.0)),
                        new U("平方毫米(mm 2 )", new BigDecimal(1000000.0)),
                        new U("平方英里(sq.mi)", new BigDecimal(3.861e-7)),
                        new U("平方码(sq.yd)", new BigDecimal(1.19599)),
                        new U("平方英尺(sq.ft)", new BigDecimal(10.76391)),
                        new U("平方英寸(sq.in)", new BigDecimal(1.550003e3)),
                        new U("平方竿(sq.rd)", new BigDecimal(0.0395369)),
                        new U("公顷(ha)", new BigDecimal(1.0e-4)),
                        new U("公亩(are)", new BigDecimal(1.0e-2)),
                        new U("顷", new BigDecimal(1.5e-5)),
                        new U("亩", new BigDecimal(1.5e-3)),
                        new U("分", new BigDecimal(1.5e-2)),
                        new U("平方尺",new BigDecimal(9.0e+0)),
                        new U("平方寸",new BigDecimal(9.0e+2)),
                        new U("英亩(acre)",new BigDecimal(2.471e-4)))
        ));

        // Time uses the second as reference. The larger units are rounded reciprocals: minute
        // 1.66667e-2 is about 1/60 and hour 2.778e-4 is about 1/3600. Conversions through them
        // therefore keep only that many significant digits.
        tempUnits.add(Unit.NEW().name("时间单位换算").us(
                    Arrays.asList(
                        new U("年(yr)", new BigDecimal(3.171e-8)),
                        new U("周(week)", new BigDecimal(1.6534e-6)),
                        new U("天(d)", new BigDecimal(1.1574074e-5)),
                        new U("时(h)", new BigDecimal(2.778e-4)),
                        new U("分(min)", new BigDecimal(1.66667e-2)),
                        new U("秒(s)", new BigDecimal(1.0e+0)),
                        new U("毫秒(ms)", new BigDecimal(1.0e+3)),
                        new U("微秒(μs)", new BigDecimal(1.0e+6)),
                        new U("纳秒(ns)", new BigDecimal(1.0e+9)),
                        new U("皮秒(ps)", new BigDecimal(1.0e+12)),
                        new U("飞秒(fs)", new BigDecimal(9.9999999e+14)))
        ));

        // Angle uses the degree as reference. A full turn is 2.7778e-3, about 1/360, and a right
        // angle is 1.11111e-2, about 1/90. Arcminutes and arcseconds are 60 and 3600 per degree,
        // and the radian factor 1.74533e-2 is about π/180.
        tempUnits.add(Unit.NEW().name("角度单位换算").us(
                    Arrays.asList(
                            new U("圆周", new BigDecimal(2.7778e-3)),
                            new U("角度(°)", new BigDecimal(1.0e+0)),
                            new U("直角", new BigDecimal(1.11111e-2)),
                            new U("百分度(gon)", new BigDecimal(1.111111)),
                            new U("分", new BigDecimal(6.0e+1)),
                            new U("秒", new BigDecimal(3.6e+3)),
                            new U("弧度(rad)", new BigDecimal(1.74533e-2)),
                            new U("毫弧度(mrad)", new BigDecimal(17.453293)))
            ));

        // Storage uses the byte as reference, with 8 bits per byte. From KB upward, each factor is
        // the previous one divided by about 1024: 9.766e-4 is about 1/1024 and 9.5367e-7 is about
        // 1/1024².
        tempUnits.add(Unit.NEW().name("存储单位换算").us(
                Arrays.asList(
                        new U("比特(bit)", new BigDecimal(8.000e+0)),
                        new U("字节(B)", new BigDecimal(1.000e+0)),
                        new U("千字节(KB)", new BigDecimal(9.766e-4)),
                        new U("兆字节(MB)", new BigDecimal(9.5367e-7)),
                        new U("千兆字节(GB)", new BigDecimal(9.3132e-10)),
                        new U("太字节(TB)", new BigDecimal(9.0949e-13)),
                        new U("拍字节(PB)", new BigDecimal(8.8818e-16)),
                        new U("艾字节(EB)", new BigDecimal(8.6736e-19)))
            ));

        // Volume uses the cubic metre as reference. Several entries share a factor and so convert
        // identically: dm³ and L are both 1e3, cm³ and mL are both 1e6, and mm³ and µL are both
        // 1e9.
        tempUnits.add(Unit.NEW().name("体积单位换算").us(
                Arrays.asList(
                        new U("立方千米(km³)", new BigDecimal(1.000e-9)),
                        new U("立方米(m³)", new BigDecimal(1.000e+0)),
                        new U("立方分米(dm³)", new BigDecimal(1.000e+3)),
                        new U("立方厘米(cm³)", new BigDecimal(1.000e+6)),
                        new U("立方毫米(mm³)", new BigDecimal(1.000e+9)),
                        new U("升(L)", new BigDecimal(1.000e+3)),
                        new U("分升(DL)", new BigDecimal(1.000e+4)),
                        new U("毫升(ML)", new BigDecimal(1.000e+6)),
                        new U("厘升(CL)", new BigDecimal(1.000e+5)),
                        new U("公石(hl)", new BigDecimal(1.000e+1)),
                        new U("立方英尺(cu ft)", new BigDecimal(35.314724)),
                        new U("立方英寸(cu in)", new BigDecimal(61023.844)),
                        new U("立方码(cu yd)", new BigDecimal(1.3079528)),
                        new U("亩英尺", new BigDecimal(8.107e-4)),
                        new U("英制加仑(uk gal)", new BigDecimal(219.96916)),
                        new U("美制加仑(us gal)", new BigDecimal(264.17206)),
                        new U("微升(ul)", new BigDecimal(1.000e+9)),
                        new U("英制液体盎司(oz)", new BigDecimal(35198.875)),
                        new U("美制液体盎司(oz)", new BigDecimal(33818.06)))
        ));

        // Mass uses the gram as reference, not the kilogram, so kg is 1.0e-3 and mg is 1.0e3. The
        // traditional units at the end follow the same per-gram scale, for example 2.0e-3 of 斤 per
        // gram.
        tempUnits.add(Unit.NEW().name("质量单位换算").us(
                Arrays.asList(
                    new U("千克/公斤(kg)", new BigDecimal(1.000e-3)),
                    new U("克(g)", new BigDecimal(1.000e+0)),
                    new U("毫克(mg)", new BigDecimal(1.000e+3)),
                    new U("微克(μg)", new BigDecimal(1.000e+6)),
                    new U("吨(t)", new BigDecimal(1.000e-6)),
                    new U("公担(q)", new BigDecimal(1.000e-5)),
                    new U("磅(lb)", new BigDecimal(2.2046e-3)),
                    new U("盎司(oz)", new BigDecimal(3.5274e-2)),
                    new U("克拉(ct)", new BigDecimal(5.000e+0)),
                    new U("格令(gr)", new BigDecimal(15.432359)),
                    new U("长吨(lt)", new BigDecimal(9.8421e-7)),
                    new U("短吨(st)", new BigDecimal(1.1023e-6)),
                    new U("英担", new BigDecimal(1.970e-5)),
                    new U("美担", new BigDecimal(2.200e-5)),
                    new U("英石(st)", new BigDecimal(1.575e-4)),
                    new U("打兰(dr)", new BigDecimal(0.5643834)),
                    new U("担", new BigDecimal(2.0e-5)),
                    new U("斤", new BigDecimal(2.0e-3)),
                    new U("两", new BigDecimal(2.0e-2)),
                    new U("钱", new BigDecimal(2.0e-1)),
                    new U("分", new BigDecimal(2.0e+0))
                )));

        // Pressure uses the pascal as reference. hPa and mbar share 1.0e-2, so converting between
        // them returns the input unchanged.
        tempUnits.add(Unit.NEW().name("压力单位换算").us(
                Arrays.asList(
                    new U("千帕(kpa)", new BigDecimal(1.000e-3)),
                    new U("百帕(hpa)", new BigDecimal(1.000e-2)),
                    new U("帕斯卡(Pa)", new BigDecimal(1.000e+0)),
                    new U("标准大气压(atm)", new BigDecimal(9.8692e-6)),
                    new U("毫米汞柱(mmHg)", new BigDecimal(7.5006e-3)),
                    new U("英寸汞柱(in Hg)", new BigDecimal(2.953e-4)),
                    new U("巴(bar)", new BigDecimal(1.000e-5)),
                    new U("毫巴(mbar)", new BigDecimal(1.000e-2)),
                    new U("磅力/平方英尺(psf)", new BigDecimal(2.08854e-2)),
                    new U("磅力/平方英寸(psi)", new BigDecimal(1.450e-4)),
                    new U("毫米水柱", new BigDecimal(0.101972)),
                    new U("公斤力/平方厘米(kgf/cm²)", new BigDecimal(1.020e-5)),
                    new U("公斤力/平方米(kgf/㎡)", new BigDecimal(0.1019716)),
                    new U("兆帕(MPa)", new BigDecimal(1.000e-6))
                )));

        // Density has two entries with factor 1, kg/m³ and g/dm³, so either can serve as the
        // reference. kg/dm³ and g/cm³ share 1.0e-3.
        tempUnits.add(Unit.NEW().name("密度单位换算").us(
                Arrays.asList(
                    new U("千克/立方厘米(kg/cm³)", new BigDecimal(1.000e-6)),
                    new U("千克/立方米(kg/m³)", new BigDecimal(1.000e+0)),
                    new U("千克/立方分米(kg/dm³)", new BigDecimal(1.000e-3)),
                    new U("克/立方厘米(g/cm³)", new BigDecimal(1.000e-3)),
                    new U("克/立方分米(g/dm³)", new BigDecimal(1.000e+0)),
                    new U("克/立方米(g/m³)", new BigDecimal(1.000e+3))
                )));

        // Power uses the watt as reference. W, J/s and N·m/s all have factor 1, so they convert to
        // each other one to one.
        tempUnits.add(Unit.NEW().name("功率单位换算").us(
                Arrays.asList(
                    new U("千瓦(kW)", new BigDecimal(1.000e-3)),
                    new U("瓦(W)", new BigDecimal(1.000e+0)),
                    new U("英制马力(hp)", new BigDecimal(1.341e-3)),
                    new U("米制马力(ps)", new BigDecimal(1.3596e-3)),
                    new U("公斤·米/秒(kg·m/s)", new BigDecimal(0.1019716)),
                    new U("千卡/秒(kcal/s)", new BigDecimal(2.390e-4)),
                    new U("英热单位/秒(Btu/s)", new BigDecimal(9.478e-4)),
                    new U("英尺·磅/秒(ft·lb/s)", new BigDecimal(0.7375621)),
                    new U("焦耳/秒(J/s)", new BigDecimal(1.000e+0)),
                    new U("牛顿·米/秒(N·m/s)", new BigDecimal(1.000e+0))
                )));

        // Energy uses the joule as reference. The two kW·h entries carry the same factor,
        // 2.7778e-7, which is about 1/3600000.
        tempUnits.add(Unit.NEW().name("功能热单位换算").us(
                Arrays.asList(
                    new U("公斤·米(kg·m)", new BigDecimal(1.020e-1)),
                    new U("焦耳(J)", new BigDecimal(1.000e+0)),
                    new U("米制马力·时(ps·h)", new BigDecimal(3.7767e-7)),
                    new U("英制马力·时(hp·h)", new BigDecimal(3.7251e-7)),
                    new U("千瓦·时(kW·h)", new BigDecimal(2.7778e-7)),
                    new U("度(kW·h)", new BigDecimal(2.7778e-7)),
                    new U("卡(cal)", new BigDecimal(2.389e-1)),
                    new U("千卡(kcal)", new BigDecimal(2.389e-4)),
                    new U("英热单位(btu)", new BigDecimal(9.478e-4)),
                    new U("英尺·磅(ft·lb)", new BigDecimal(0.7376)),
                    new U("千焦(kJ)", new BigDecimal(1.0e-3))
                )));

        // Speed uses metres per second as reference. km/h is 3.6 because 1 m/s = 3600 m / 1000 per
        // hour.
        tempUnits.add(Unit.NEW().name("速度单位换算").us(
                Arrays.asList(
                    new U("千米/秒(km/s)", new BigDecimal(1.0e-3)),
                    new U("米/秒(m/s)", new BigDecimal(1.0e+0)),
                    new U("千米/时(km/h)", new BigDecimal(3.6e+0)),
                    new U("光速(c)", new BigDecimal(3.3356e-9)),
                    new U("马赫(mach)", new BigDecimal(2.9386e-3)),
                    new U("英里/时(mile/h)", new BigDecimal(2.236936)),
                    new U("英寸/秒(in/s)", new BigDecimal(39.37008))
                )));

        // Force uses the newton as reference. kgf is 0.1019716 and gf is 1000 times that,
        // 101.97162, which matches 1000 g per kg.
        tempUnits.add(Unit.NEW().name("力单位换算").us(
                Arrays.asList(
                    new U("千牛(kN)", new BigDecimal(1.0e-3)),
                    new U("牛(N)", new BigDecimal(1.0e+0)),
                    new U("千克力(kgf)", new BigDecimal(0.1019716)),
                    new U("克力(gf)", new BigDecimal(101.97162)),
                    new U("公吨力(tf)", new BigDecimal(0.000102)),
                    new U("磅力", new BigDecimal(0.2248089)),
                    new U("千磅力(kip)", new BigDecimal(0.0002248)),
                    new U("达因(dyn)", new BigDecimal(1e5))
                )));

        // Categories come back in the order they were added; any code that picks a category by
        // position depends on that order.
        return tempUnits;
    }

    /**
     * Returns the three tab entries in display order: basic calculator, scientific calculator,
     * then unit converter. Each call creates new fragment instances, so calling this twice gives
     * two separate sets of fragments.
     */
    public static List<TabData> getTabDatas() {
        List<TabData> tempData = new ArrayList<>();

        tempData.add(TabData.NEW().name("计算器").frag(new CalcFragment()));
        tempData.add(TabData.NEW().name("科学计算器").frag(new ScieCalcFragment()));
        tempData.add(TabData.NEW().name("单位换算器").frag(new UnitFragment()));

        return tempData;
    }

    /**
     * Describes the basic keypad as five rows. Each key carries a label, an action tag, a text
     * colour, a background, and placement values rSpecStart, rSpecSize, cSpecStart and cSpecSize,
     * each with a weight of 1. All digit keys share the NUM tag, so in this data only the label
     * tells them apart.
     */
    public static CalcViewData[][] getCalcDatas() {
        // Only the outer length is fixed here; each row array is assigned below with its own
        // length. The first four rows hold four keys and the last holds three.
        CalcViewData[][] tempData = new CalcViewData[5][];

        // Row array index i is placed at rSpecStart i + 1, so this first row sits at rSpecStart 1,
        // and cSpecStart runs 0 to 3 across the row. Clear and backspace use red text, and the
        // operators use color_main_2.
        tempData[0] = new CalcViewData[]{
                CalcViewData.NEW().label("C").tag(CalcViewData.AC).textColorId(R.color.red_1).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(1).rSpecSize(1).rSpecWeight(1).cSpecStart(0).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("⇦").tag(CalcViewData.BACK).textColorId(R.color.red_1).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(1).rSpecSize(1).rSpecWeight(1).cSpecStart(1).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("/").tag(CalcViewData.DIV).textColorId(R.color.color_main_2).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(1).rSpecSize(1).rSpecWeight(1).cSpecStart(2).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("*").tag(CalcViewData.MUL).textColorId(R.color.color_main_2).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(1).rSpecSize(1).rSpecWeight(1).cSpecStart(3).cSpecSize(1).cSpecWeight(1),

        };

        // Digits 7–9 fill columns 0–2, with subtraction in column 3, at rSpecStart 2.
        tempData[1] = new CalcViewData[]{
                CalcViewData.NEW().label("7").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(2).rSpecSize(1).rSpecWeight(1).cSpecStart(0).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("8").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(2).rSpecSize(1).rSpecWeight(1).cSpecStart(1).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("9").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(2).rSpecSize(1).rSpecWeight(1).cSpecStart(2).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("-").tag(CalcViewData.SUB).textColorId(R.color.color_main_2).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(2).rSpecSize(1).rSpecWeight(1).cSpecStart(3).cSpecSize(1).cSpecWeight(1),

        };

        // Digits 4–6 fill columns 0–2, with addition in column 3, at rSpecStart 3.
        tempData[2] = new CalcViewData[]{
                CalcViewData.NEW().label("4").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(3).rSpecSize(1).rSpecWeight(1).cSpecStart(0).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("5").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(3).rSpecSize(1).rSpecWeight(1).cSpecStart(1).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("6").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(3).rSpecSize(1).rSpecWeight(1).cSpecStart(2).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("+").tag(CalcViewData.ADD).textColorId(R.color.color_main_2).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(3).rSpecSize(1).rSpecWeight(1).cSpecStart(3).cSpecSize(1).cSpecWeight(1),
        };

        // The "=" key has rSpecSize(2), so starting at rSpecStart 4 it covers column 3 of rows 4
        // and 5. It is also the only key here with white text and the bg_btn_01 background.
        tempData[3] = new CalcViewData[]{
                CalcViewData.NEW().label("1").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(4).rSpecSize(1).rSpecWeight(1).cSpecStart(0).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("2").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(4).rSpecSize(1).rSpecWeight(1).cSpecStart(1).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("3").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(4).rSpecSize(1).rSpecWeight(1).cSpecStart(2).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("=").tag(CalcViewData.EQ).textColorId(R.color.white).backgroundId(R.drawable.bg_btn_01)
                        .rSpecStart(4).rSpecSize(2).rSpecWeight(1).cSpecStart(3).cSpecSize(1).cSpecWeight(1),
        };

        // This row fills only columns 0–2, because column 3 at rSpecStart 5 is already covered by
        // the two-row "=" key above. Adding a fourth key at cSpecStart 3 would overlap it.
        tempData[4] = new CalcViewData[]{
                CalcViewData.NEW().label("%").tag(CalcViewData.PER).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(5).rSpecSize(1).rSpecWeight(1).cSpecStart(0).cSpecSize(1).cSpecWeight(1),
                CalcViewData.NEW().label("0").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(5).rSpecSize(1).rSpecWeight(1).cSpecStart(1).cSpecSize(1).cSpecWeight(1),
                CalcViewData.NEW().label(".").tag(CalcViewData.DOT).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(5).rSpecSize(1).rSpecWeight(1).cSpecStart(2).cSpecSize(1).cSpecWeight(1),
        };

        // Callers receive a new jagged array on each call.
        return tempData;
    }

    /**
     * Describes the scientific keypad as eight rows of five keys, with rSpecStart 1 to 8 and
     * cSpecStart 0 to 4. Every rSpecSize and cSpecSize is 1, so unlike the basic pad the "=" key
     * spans no extra row. Operators here use color_main_1, function keys use color_001f3a, and
     * clear and backspace use red.
     */
    public static CalcViewData[][] getScieCalcDatas() {
        // All eight row arrays are assigned below with five keys each, giving 40 keys in total.
        CalcViewData[][] tempData = new CalcViewData[8][];

        // The first two rows hold clear, the trigonometric, inverse-trigonometric and hyperbolic
        // functions, each with its own tag.
        tempData[0] = new CalcViewData[]{
                CalcViewData.NEW().label("C").tag(CalcViewData.AC).textColorId(R.color.red_1).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(1).rSpecSize(1).rSpecWeight(1).cSpecStart(0).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("cosh").tag(CalcViewData.COSH).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(1).rSpecSize(1).rSpecWeight(1).cSpecStart(1).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("sin").tag(CalcViewData.SIN).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(1).rSpecSize(1).rSpecWeight(1).cSpecStart(2).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("cos").tag(CalcViewData.COS).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(1).rSpecSize(1).rSpecWeight(1).cSpecStart(3).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("tan").tag(CalcViewData.TAN).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(1).rSpecSize(1).rSpecWeight(1).cSpecStart(4).cSpecSize(1).cSpecWeight(1),

        };

        tempData[1] = new CalcViewData[]{
                CalcViewData.NEW().label("tanh").tag(CalcViewData.TANH).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(2).rSpecSize(1).rSpecWeight(1).cSpecStart(0).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("sinh").tag(CalcViewData.SINH).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(2).rSpecSize(1).rSpecWeight(1).cSpecStart(1).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("arcsin").tag(CalcViewData.ARCSIN).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(2).rSpecSize(1).rSpecWeight(1).cSpecStart(2).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("arccos").tag(CalcViewData.ARCCOS).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(2).rSpecSize(1).rSpecWeight(1).cSpecStart(3).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("arctan").tag(CalcViewData.ARCTAN).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(2).rSpecSize(1).rSpecWeight(1).cSpecStart(4).cSpecSize(1).cSpecWeight(1),
        };

        // Power, log, square root and both brackets; the bracket keys have their own tags,
        // LEFT_BRK and RIGHT_BRK.
        tempData[2] = new CalcViewData[]{
                CalcViewData.NEW().label("^").tag(CalcViewData.POWN).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(3).rSpecSize(1).rSpecWeight(1).cSpecStart(0).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("log").tag(CalcViewData.LOG).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(3).rSpecSize(1).rSpecWeight(1).cSpecStart(1).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("√").tag(CalcViewData.SQRT).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(3).rSpecSize(1).rSpecWeight(1).cSpecStart(2).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("(").tag(CalcViewData.LEFT_BRK).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(3).rSpecSize(1).rSpecWeight(1).cSpecStart(3).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label(")").tag(CalcViewData.RIGHT_BRK).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(3).rSpecSize(1).rSpecWeight(1).cSpecStart(4).cSpecSize(1).cSpecWeight(1),
        };

        // The backspace key sits here at column 3, not in the top row as on the basic pad.
        // Addition starts the operator column at column 4, which continues down through the next
        // three rows.
        tempData[3] = new CalcViewData[]{
                CalcViewData.NEW().label("ln").tag(CalcViewData.LN).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(4).rSpecSize(1).rSpecWeight(1).cSpecStart(0).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("log10").tag(CalcViewData.LOG10).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(4).rSpecSize(1).rSpecWeight(1).cSpecStart(1).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("³√").tag(CalcViewData.CUBE).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(4).rSpecSize(1).rSpecWeight(1).cSpecStart(2).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("⇦").tag(CalcViewData.BACK).textColorId(R.color.red_1).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(4).rSpecSize(1).rSpecWeight(1).cSpecStart(3).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("+").tag(CalcViewData.ADD).textColorId(R.color.color_main_1).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(4).rSpecSize(1).rSpecWeight(1).cSpecStart(4).cSpecSize(1).cSpecWeight(1),
        };

        // From this row down, digits occupy columns 1–3 and column 0 holds a single-operand
        // function or a constant: factorial, reciprocal, π and e.
        tempData[4] = new CalcViewData[]{
                CalcViewData.NEW().label("n!").tag(CalcViewData.FAC).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(5).rSpecSize(1).rSpecWeight(1).cSpecStart(0).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("7").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(5).rSpecSize(1).rSpecWeight(1).cSpecStart(1).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("8").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(5).rSpecSize(1).rSpecWeight(1).cSpecStart(2).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("9").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(5).rSpecSize(1).rSpecWeight(1).cSpecStart(3).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("-").tag(CalcViewData.SUB).textColorId(R.color.color_main_1).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(5).rSpecSize(1).rSpecWeight(1).cSpecStart(4).cSpecSize(1).cSpecWeight(1),
        };

        tempData[5] = new CalcViewData[]{
                CalcViewData.NEW().label("^-1").tag(CalcViewData.RECI).textColorId(R.color.color_001f3a).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(6).rSpecSize(1).rSpecWeight(1).cSpecStart(0).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("4").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(6).rSpecSize(1).rSpecWeight(1).cSpecStart(1).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("5").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(6).rSpecSize(1).rSpecWeight(1).cSpecStart(2).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("6").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(6).rSpecSize(1).rSpecWeight(1).cSpecStart(3).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("*").tag(CalcViewData.MUL).textColorId(R.color.color_main_1).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(6).rSpecSize(1).rSpecWeight(1).cSpecStart(4).cSpecSize(1).cSpecWeight(1),
        };

        tempData[6] = new CalcViewData[]{
                CalcViewData.NEW().label("π").tag(CalcViewData.PI).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(7).rSpecSize(1).rSpecWeight(1).cSpecStart(0).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("1").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(7).rSpecSize(1).rSpecWeight(1).cSpecStart(1).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("2").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(7).rSpecSize(1).rSpecWeight(1).cSpecStart(2).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("3").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(7).rSpecSize(1).rSpecWeight(1).cSpecStart(3).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("/").tag(CalcViewData.DIV).textColorId(R.color.color_main_1).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(7).rSpecSize(1).rSpecWeight(1).cSpecStart(4).cSpecSize(1).cSpecWeight(1),
        };

        // The last row fills all five columns, with "=" at column 4 and rSpecSize 1, so no later
        // row is needed to hold it.
        tempData[7] = new CalcViewData[]{
                CalcViewData.NEW().label("e").tag(CalcViewData.E).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(8).rSpecSize(1).rSpecWeight(1).cSpecStart(0).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("%").tag(CalcViewData.PER).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(8).rSpecSize(1).rSpecWeight(1).cSpecStart(1).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("0").tag(CalcViewData.NUM).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(8).rSpecSize(1).rSpecWeight(1).cSpecStart(2).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label(".").tag(CalcViewData.DOT).textColorId(R.color.black).backgroundId(R.drawable.bg_btn_num)
                        .rSpecStart(8).rSpecSize(1).rSpecWeight(1).cSpecStart(3).cSpecSize(1).cSpecWeight(1),

                CalcViewData.NEW().label("=").tag(CalcViewData.EQ).textColorId(R.color.white).backgroundId(R.drawable.bg_btn_01)
                        .rSpecStart(8).rSpecSize(1).rSpecWeight(1).cSpecStart(4).cSpecSize(1).cSpecWeight(1),
        };

        // As with the basic pad, a new array and new key objects are built on every call.
        return tempData;
    }
    
    /**
     * Fills tvShowtip with a one-line summary of two stored settings and sets a click action that
     * opens SetActivity. The text is built once, when this method runs. If the settings change
     * later, the label shows the old values until this method is called again.
     */
    public static void handleShowTip(final Context ctx, TextView tvShowtip) {
        // The decimal-place count is stored as a string and inserted into the text as is, with "2"
        // used when nothing is stored.
        String dotBitNum = SPUtil.get(ctx, SPUtil.DOT_BITNUM_CONF, "2");
        // When no trigonometric mode is stored, radian mode is assumed through the same constant
        // that the comparison below checks.
        String tfIns = SPUtil.get(ctx, SPUtil.TRI_FUN_INS_CONF, SPUtil.TRI_FUN_INS_RADIAN);
        // Only the exact radian constant shows as radian mode; any other stored value, including
        // an unexpected one, shows as degree mode. The text says, in Chinese, which mode is
        // active, how many decimal places are kept, and that tapping opens the settings.
        tvShowtip.setText("当前三角函数制为" + (SPUtil.TRI_FUN_INS_RADIAN.equals(tfIns)?"弧度制":"角度制") + ", 计算时保留" + dotBitNum + "位小数, 可点击此处进行设置");
        // setOnClickListener replaces any listener already set on this view, so calling this
        // method again does not stack listeners. ctx is declared final so the anonymous listener
        // can capture it.
        tvShowtip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An explicit intent opens SetActivity, started from the context passed in, not
                // from the view's own context.
                Intent intent = new Intent(ctx, SetActivity.class);
                ctx.startActivity(intent);
            }
        });
    }
}
