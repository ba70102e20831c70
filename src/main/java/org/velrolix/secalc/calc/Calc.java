/*
 * Evaluates a calculator expression in two steps. getSufxExpr reorders a list of ExpAtom tokens
 * from infix to postfix order, using an operator stack and each Oper's level. calcSufxExpr then
 * runs that postfix stack against a BigDecimal value stack. calcSufxExpr reads the trigonometric
 * unit from SPUtil, so trigonometric results follow the setting saved on the settings screen, and
 * fac computes the factorials for the "!" operator.
 */
package org.velrolix.secalc.calc;

import android.content.Context;
import android.util.Log;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import org.velrolix.secalc.utils.SPUtil;

public class Calc {
	
	/**
	 * Division, percent and reciprocal all round to 100 decimal places with half-up rounding, so
	 * 1/3 yields 0.333… with 100 digits.
	 */
	public static final int bdRoundModel = BigDecimal.ROUND_HALF_UP; //bigdecimal四舍五入
	public static final int bdScale = 100;                           //bigdecimal保留小数位数
	
	/**
	 * 转换成后缀表达式
	 */
	public static Stack<ExpAtom> getSufxExpr(List<ExpAtom> exprs) {
		StringBuilder exprSb = new StringBuilder();
		for (int i = 0; i < exprs.size(); i++) {
			exprSb.append(exprs.get(i).num+" ");
		}
		Log.i("表达式", exprSb.toString());
		
		
		Stack<ExpAtom> atoms = new Stack<ExpAtom>();
		Stack<ExpAtom> opers = new Stack<ExpAtom>();
		
		// Example: 2 + 3 * 4 becomes 2 3 4 * +, because * (level 1) outranks + (level 0) and is
		// pushed on top of it, and both are popped at the end, * first.
		for (int i = 0; i < exprs.size(); i++) {
			ExpAtom exp = exprs.get(i);
			if(exp.type==ExpAtom.NUM){                  //数字直接添加
				atoms.add(exp);
			}else if (exp.oper == Oper.leftBrk) {       //遇到操作符判断是否需要添加到操作符Stack栈中
				opers.add(exp);
			} else if (exp.oper == Oper.rightBrk) {     //括号右边出现，把左括号以前的全部从栈中取出来
				// The matching left bracket is popped and dropped, so brackets never reach the
				// postfix output.
				while (true) {
					ExpAtom expX = opers.pop();
					if (expX.oper == Oper.leftBrk) {    //遇到左括号为止
						break;
					}else {
						atoms.add(expX);
					}
				}
			}else {                                     //处理其他操作符
				boolean isFinish = false;
				while(!isFinish){
					// A left bracket on top works as a floor, so operators inside brackets never
					// pop the ones outside it.
					if (opers.isEmpty() || opers.peek().oper==Oper.leftBrk) {
						opers.add(exp);
						break;
					}else {
						// Popping on an equal level makes same-level operators group left to
						// right: 8 - 3 - 2 becomes 8 3 - 2 -, which gives 3.
						if (exp.oper.level <= opers.peek().oper.level) {  //当前操作符优先级 小于或等于 stack顶部优先级,从opers取出来添加到atoms
							atoms.add(opers.pop());							
						}else {                                           //当前操作符优先级 大于 stack顶部优先级,添加到操作符Stack栈中
							opers.add(exp);
							break;
						}
					}
				}
			}
		}
		
		// Whatever is left, such as a function waiting for its bracketed argument, leaves in stack
		// order, so sin ( 30 ) ends up as 30 sin.
		while(!opers.isEmpty()){                         //剩余操作符全部出栈
			atoms.add(opers.pop());
		}
		return atoms;
	}
	
	/**
	 * 计算后缀表达式
	 */
	public static BigDecimal calcSufxExpr(Stack<ExpAtom> atoms,Context context) throws Exception {
		String triFunIns_conf = SPUtil.get(context, SPUtil.TRI_FUN_INS_CONF, SPUtil.TRI_FUN_INS_RADIAN);
		
		
		StringBuilder exprSb = new StringBuilder();
		for (int i = 0; i < atoms.size(); i++) {
			exprSb.append("[num="+atoms.get(i).num+",type="+atoms.get(i).type+"] ");
		}
		Log.i("后缀表达式", exprSb.toString());
		
		
		//反转Stack，使pop按表达式从左到右的顺序取出
		Collections.reverse(atoms);
		
		
		// Numbers are pushed, and each operator pops its operands and pushes one result, so a
		// well-formed expression leaves exactly one value.
		Stack<BigDecimal> calcStack = new Stack<BigDecimal>();
		while(!atoms.isEmpty()){
			ExpAtom exp = atoms.pop();
			if(exp.type==ExpAtom.NUM){   //是数
				calcStack.add(exp.calcNum); 
			}else{            //是操作符
				if (exp.oper==Oper.add) {   //对于加减乘除二元操作符
					// The right operand sits on top and is popped first, so 8 3 - yields 8 - 3 =
					// 5.
					BigDecimal sub2 = calcStack.pop();
					BigDecimal sub1 = calcStack.pop();
					calcStack.add(sub1.add(sub2));
				}else if (exp.oper==Oper.subt) {
					BigDecimal sub2 = calcStack.pop();
					BigDecimal sub1 = calcStack.pop();
					calcStack.add(sub1.subtract(sub2));
				}else if (exp.oper==Oper.mult) {
					BigDecimal sub2 = calcStack.pop();
					BigDecimal sub1 = calcStack.pop();
					calcStack.add(sub1.multiply(sub2));
				}else if (exp.oper==Oper.divi) {
					BigDecimal sub2 = calcStack.pop();
					BigDecimal sub1 = calcStack.pop();
					// A zero divisor makes BigDecimal.divide throw ArithmeticException.
					calcStack.add(sub1.divide(sub2,bdScale,bdRoundModel));
				}else if (exp.oper==Oper.sin) {   //三角函数
					BigDecimal sub = calcStack.pop();
					// In angle mode the input is converted from degrees, so sin 30 gives about
					// 0.5; otherwise the input is taken as radians.
					if (triFunIns_conf.equals(SPUtil.TRI_FUN_INS_ANGLE)) {
						// new BigDecimal(double) keeps the exact binary value of the double, so
						// the result carries many digits, and a NaN or infinite result throws
						// NumberFormatException.
						calcStack.add(new BigDecimal(Math.sin(Math.toRadians(sub.doubleValue()))));
					}else {
						calcStack.add(new BigDecimal(Math.sin(sub.doubleValue())));
					}
				}else if (exp.oper==Oper.cos) {
					BigDecimal sub = calcStack.pop();
					if (triFunIns_conf.equals(SPUtil.TRI_FUN_INS_ANGLE)) {
						calcStack.add(new BigDecimal(Math.cos(Math.toRadians(sub.doubleValue()))));
					}else {
						calcStack.add(new BigDecimal(Math.cos(sub.doubleValue())));
					}
				}else if (exp.oper==Oper.tan) {
					BigDecimal sub = calcStack.pop();
					if (triFunIns_conf.equals(SPUtil.TRI_FUN_INS_ANGLE)) {
						calcStack.add(new BigDecimal(Math.tan(Math.toRadians(sub.doubleValue()))));
					}else {
						calcStack.add(new BigDecimal(Math.tan(sub.doubleValue())));
					}
				}else if (exp.oper==Oper.arcsin) {
					BigDecimal sub = calcStack.pop();
					if (triFunIns_conf.equals(SPUtil.TRI_FUN_INS_ANGLE)) {
						// The inverse functions convert their output instead, so arcsin 0.5 gives
						// about 30 in angle mode.
						calcStack.add(new BigDecimal(Math.toDegrees(Math.asin(sub.doubleValue()))));
					}else {
						calcStack.add(new BigDecimal(Math.asin(sub.doubleValue())));
					}
				}else if (exp.oper==Oper.arccos) {
					BigDecimal sub = calcStack.pop();
					if (triFunIns_conf.equals(SPUtil.TRI_FUN_INS_ANGLE)) {
						calcStack.add(new BigDecimal(Math.toDegrees(Math.acos(sub.doubleValue()))));
					}else {
						calcStack.add(new BigDecimal(Math.acos(sub.doubleValue())));
					}
				}else if (exp.oper==Oper.arctan) {
					BigDecimal sub = calcStack.pop();
					if (triFunIns_conf.equals(SPUtil.TRI_FUN_INS_ANGLE)) {
						calcStack.add(new BigDecimal(Math.toDegrees(Math.atan(sub.doubleValue()))));
					}else {
						calcStack.add(new BigDecimal(Math.atan(sub.doubleValue())));
					}
				}else if (exp.oper==Oper.sinh) {
					BigDecimal sub = calcStack.pop();
					calcStack.add(new BigDecimal(Math.sinh(sub.doubleValue())));
				}else if (exp.oper==Oper.cosh) {
					BigDecimal sub = calcStack.pop();
					calcStack.add(new BigDecimal(Math.cosh(sub.doubleValue())));
				}else if (exp.oper==Oper.tanh) {
					BigDecimal sub = calcStack.pop();
					calcStack.add(new BigDecimal(Math.tanh(sub.doubleValue())));
				}else if (exp.oper==Oper.perc) {  //百分号
					BigDecimal sub = calcStack.pop();
					// Divides by 100 at the shared scale, so 50 % becomes 0.5.
					calcStack.add(sub.divide(new BigDecimal(100),bdScale,bdRoundModel));
				}else if (exp.oper==Oper.reci) {  //倒数
					BigDecimal sub = calcStack.pop();
					calcStack.add(BigDecimal.ONE.divide(sub,bdScale,bdRoundModel));
				}else if (exp.oper==Oper.pow2) {    //平方
					BigDecimal sub = calcStack.pop();
					calcStack.add(sub.multiply(sub));
				}else if (exp.oper==Oper.pow3) {    //立方
					BigDecimal sub = calcStack.pop();
					calcStack.add(sub.multiply(sub).multiply(sub));
				}else if (exp.oper==Oper.pown) {    //n次方
					BigDecimal sub2 = calcStack.pop();
					BigDecimal sub1 = calcStack.pop();
					// Both operands are turned into double, so this result carries only double
					// precision.
					calcStack.add(new BigDecimal(Math.pow(sub1.doubleValue(), sub2.doubleValue())));
				}else if (exp.oper==Oper.log) {
					BigDecimal sub = calcStack.pop();
					// Math.log is the natural logarithm, the same call the ln branch makes.
					calcStack.add(new BigDecimal(Math.log(sub.doubleValue())));
				}else if (exp.oper==Oper.log10) {
					BigDecimal sub = calcStack.pop();
					calcStack.add(new BigDecimal(Math.log10(sub.doubleValue())));
				}else if (exp.oper==Oper.ln) {
					BigDecimal sub = calcStack.pop();
					calcStack.add(new BigDecimal(Math.log(sub.doubleValue())));
				}else if (exp.oper==Oper.fac) { //阶乘
					BigDecimal sub = calcStack.pop();
					// toBigInteger drops any fraction, so 3.7 ! is computed as 3 ! = 6.
					calcStack.add(new BigDecimal(fac(sub.toBigInteger())));
				}else if (exp.oper==Oper.sqrt) { //平方根
					BigDecimal sub = calcStack.pop();
					calcStack.add(new BigDecimal(Math.sqrt(sub.doubleValue())));
				}else if (exp.oper==Oper.cube) { //立方根
					BigDecimal sub = calcStack.pop();
					// Math.cbrt keeps the sign, so -8 gives -2.
					calcStack.add(new BigDecimal(Math.cbrt(sub.doubleValue())));
				}
			}
		}
		
		
		Log.i("计算的结果List", Arrays.toString(calcStack.toArray()));
		
		// Every pop in this method throws EmptyStackException when too few values remain, as here
		// for an empty expression.
		return calcStack.pop();
	}
	
	/**
	 * Recursive, with one stack frame per step down to 1. 0 and 1 give 1, and a value below 0
	 * throws IllegalArgumentException.
	 */
	public static BigInteger fac(BigInteger num) {
		if(num.compareTo(BigInteger.ZERO)<0){
			throw new IllegalArgumentException("必须为非负整数!");// 阶乘只能为非负整数
		}
		if (num.compareTo(BigInteger.ONE)<1) {
			return BigInteger.ONE;
		}else {
			return num.multiply(fac(num.subtract(BigInteger.ONE)));
		}
	}
}
