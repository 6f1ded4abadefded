/*
 * Builds SQL condition text and its matching argument list from a Param rule map and a query map,
 * makes 32-character hex ids, and registers data sources. buildSql walks each rule once, keeping a
 * fragment only when its named query value is present and non-blank, and adds one formatted
 * argument per "?" in that fragment. Because the fragments and the arguments are appended in the
 * same pass, the argument list stays in the same order as the marks in the text. initDb reads a
 * comma list of database names and treats each name as a prefix for its connection, user, password
 * and canuse properties.
 */
package com.solnovio.common.utils;

import com.jfinal.config.Plugins;
import com.jfinal.kit.PropKit;
import com.jfinal.kit.StrKit;
import com.jfinal.plugin.activerecord.ActiveRecordPlugin;
import com.jfinal.plugin.activerecord.dialect.MysqlDialect;
import com.jfinal.plugin.activerecord.dialect.OracleDialect;
import com.jfinal.plugin.activerecord.dialect.SqlServerDialect;
import com.jfinal.plugin.activerecord.dialect.Sqlite3Dialect;
import com.jfinal.plugin.druid.DruidPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * 
* @ClassName: SqlUtil 
* @Description: sql工具
*
 */
public class SqlUtil {
	/**
	 * 
	* @Title: buildSql 
	* @Description: 根据传入的参数拼接sql条件并收集对应的参数值
	* @param param put的时候的参数key是要放入的sql语句,可不带?,最后处理的时候会在paramName上取值,赋值到最后的param集合中
	* @param queryparam 传入的参数的map
	* @return
	* @throws Exception
	 */
	public static SqlAndParam buildSql(Param param, HashMap<String, Object> queryparam) throws Exception {
		// The text starts with a space, and each kept fragment is wrapped in spaces, so the result
		// can be appended straight after a WHERE clause; with no kept fragments it stays " ".
		String str = " ";
		List<String> paramlist = new ArrayList<String>();
		Map<String, ParamObj> map = param.getData();
		// The rules sit in a HashMap, so fragment order is not the order of put calls.
		Iterator<Map.Entry<String, ParamObj>> iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, ParamObj> entry = iter.next();
			ParamObj val = entry.getValue();
			String paramname = val.getParamName();
			//参数列表中包含多个参数,先过滤出来指定的参数列表
			if(queryparam.containsKey(paramname)) {
				// Reached only when the key is present; an absent key skips the fragment silently,
				// even when notEmpty is true.
				String sql = entry.getKey();
				String format = val.getFormat();
				// A key that is present but mapped to null is blank, like an empty value.
				String p = Objects.toString(queryparam.get(paramname), "");
				if(StrKit.notBlank(p)) {
					str += " "+sql+" ";
					// Every "?" mark of the fragment takes the fragment's formatted value.
					for(int i = sql.indexOf('?'); i >= 0; i = sql.indexOf('?', i + 1)) {
						// For example, format "%%%s%%" with value "ab" gives "%ab%", and the
						// fragment "and (a like ? or b like ?)" adds that value twice.
						paramlist.add(String.format(format,p));
					}
				}else {
					Boolean notEmpty = val.getNotEmpty();
					// Throwing here abandons the whole build and returns no partial result.
					if(notEmpty) {
						throw new Exception(paramname+"参数不能为空!");
					}
				}
			}
		}
		return new SqlAndParam().setSql(str).setParam(paramlist);
	}
	
	/**
	 * 
	* @Title: uuid 
	* @Description: uuid
	* @return
	 */
	public static String uuid() {
		// Strips the four hyphens from the 36-character random UUID, which leaves 32 hex
		// characters.
		return UUID.randomUUID().toString().replace("-", "");
	}


	/**
	 * 
	* @Title: initDb 
	* @Description: 初始化数据源
	* @param plugins
	 */
	public static void initDb(Plugins plugins) {
		//所有的数据库列表
		String databaselist = PropKit.get("database");
		String[] dbs = databaselist.split(",");
		for(String db:dbs) {
			String connection = PropKit.get(db);
			// A name with no connection property is skipped.
			if(StrKit.notBlank(connection)) {
				String user = PropKit.get(db+"user");
				String password = PropKit.get(db+"password");
				// canuse defaults to false when its property is missing.
				boolean canuse = PropKit.getBoolean(db+"canuse", false);
				//true代表在用的数据库
				if(canuse) {
					DruidPlugin druidPlugin = new DruidPlugin(connection, user, password);
		            plugins.add(druidPlugin);
		            // The database name becomes the ActiveRecord config name that callers use to
		            // select this source.
		            ActiveRecordPlugin activeRecordPlugin = new ActiveRecordPlugin(db,druidPlugin);
		            // Dialects are matched by substring in this order; a URL that matches none
		            // keeps the plugin's default dialect.
		            if(connection.contains("jdbc:oracle")) {
		            	activeRecordPlugin.setDialect(new OracleDialect());
		            }else if(connection.contains("mysql")) {
		            	activeRecordPlugin.setDialect(new MysqlDialect());
		            }else if(connection.contains("jdbc:jtds")) {
		            	activeRecordPlugin.setDialect(new SqlServerDialect());
		            }else if(connection.contains("sqlite")) {
		            	activeRecordPlugin.setDialect(new Sqlite3Dialect());
		            }
		            // This is added after its Druid plugin, so the pool is listed first.
		            plugins.add(activeRecordPlugin);
				}
			}
			
		}
	}
}
