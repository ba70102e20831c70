/*
 * A token of a parsed expression: either a number, held as text and as a BigDecimal, or an
 * operator, held as an Oper and its label. Each chained setter returns the same object, so the
 * static NEW factories can build a token in one expression.
 */
package org.velrolix.secalc.calc;

import java.math.BigDecimal;

public class ExpAtom{
	
	public static final int NUM = 0;
	public static final int OP = 1;
	
	public int  type;          //0:数字  1:操作符
	public String num;         //数字或操作符（均为字符串格式）
	public BigDecimal calcNum; //用于计算的时候bigdecimal格式
	public Oper   oper;        //操作符枚举对象
	
	public static ExpAtom NEW(){
		return new ExpAtom();
	}
	
	public static ExpAtom NEW(int type){
		return new ExpAtom().type(type);
	}
	
	public static ExpAtom NEW(int type,String num){
		ExpAtom atom = new ExpAtom().type(type).num(num);
		try {
			// Text that is not a number, such as an operator label, leaves calcNum null instead of
			// failing.
			atom.calcNum = new BigDecimal(num);
		} catch (Exception e) {
		}
		return atom;
	}
	
	public static ExpAtom NEW(int type,Oper oper){
		return new ExpAtom().type(type).oper(oper);
	}
	
	public ExpAtom type(int type){
		this.type = type;
		return this;
	}
	
	public ExpAtom calcNum(BigDecimal calcNum){
		this.calcNum = calcNum;
		return this;
	}
	
	public ExpAtom num(String num){
		this.num = num;
		try {
			this.calcNum = new BigDecimal(num);
		} catch (Exception e) {
		}
		return this;
	}
	
	public ExpAtom oper(Oper oper){
		// A null oper changes nothing; otherwise num is overwritten with the operator's label.
		if (oper != null) {
			this.oper = oper;
			this.num  = oper.label;
		}
		return this;
	}
	
	public boolean isFourOper(){
		return oper==Oper.add||oper==Oper.subt||oper==Oper.mult||oper==Oper.divi;
	}
	
	@Override
	public ExpAtom clone(){
		return NEW().type(this.type).num(this.num).oper(this.oper);
	}
	
	
}
