/*
 * Tests SqlUtil.initDb and SqlUtil.buildSql. initDb should add a Druid pool and an ActiveRecord
 * plugin, with a dialect taken from the JDBC url, only for database names whose canuse flag is
 * true. buildSql should turn a Param template and a query map into a where-clause that runs on
 * SQLite.
 */
package com.solnovio.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jfinal.config.Plugins;
import com.jfinal.kit.PropKit;
import com.jfinal.plugin.IPlugin;
import com.jfinal.plugin.activerecord.ActiveRecordPlugin;
import com.jfinal.plugin.activerecord.Db;
import com.jfinal.plugin.activerecord.DbPro;
import com.jfinal.plugin.activerecord.dialect.MysqlDialect;
import com.jfinal.plugin.activerecord.dialect.Sqlite3Dialect;
import com.jfinal.plugin.druid.DruidPlugin;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class SqlUtilTest {

	private static List<IPlugin> plugins;

	@BeforeClass
	public static void initDb() throws Exception {
		// Loading into the Properties that PropKit.use returns overwrites these keys, so initDb
		// sees exactly the names a, b and c.
		PropKit.use("config.properties").getProperties().load(new StringReader("""
				database=a,b,c
				a=jdbc:sqlite:target/a.db
				acanuse=true
				b=jdbc:mysql://localhost/b
				bcanuse=true
				c=jdbc:sqlite:target/c.db
				ccanuse=false
				"""));
		Plugins me = new Plugins();
		SqlUtil.initDb(me);
		plugins = me.getPluginList();
		// only a's pool and record plugin are started: b has no server here
		plugins.get(0).start();
		plugins.get(1).start();
	}

	@Test
	public void onlyUsableNamesGetPoolWithDialect() {
		// The four plugins are pool and record plugin for a, then the same for b. c is dropped
		// because ccanuse is false.
		assertEquals(4, plugins.size());
		assertTrue(plugins.get(0) instanceof DruidPlugin && plugins.get(2) instanceof DruidPlugin);
		assertTrue(((ActiveRecordPlugin) plugins.get(1)).getConfig().getDialect() instanceof Sqlite3Dialect);
		assertEquals("b", ((ActiveRecordPlugin) plugins.get(3)).getConfig().getName());
		assertTrue(((ActiveRecordPlugin) plugins.get(3)).getConfig().getDialect() instanceof MysqlDialect);
		assertEquals(1, Db.use("a").queryInt("select 1").intValue());
	}

	@Test
	public void builtSqlFindsRows() throws Exception {
		DbPro db = Db.use("a");
		db.update("drop table if exists person");
		db.update("create table person (name text, tel text, age integer)");
		db.update("insert into person values ('ann', '111', 30), ('bob', '222', 40), ('annie', '333', 50)");
		// Each put pairs a clause with a query key and may add a format for the value, so name
		// "ann" is bound as "%ann%". The key "none" never appears in the query.
		Param param = Param.create().put("and name like ?", "name", "%%%s%%").put("and age > ?", "age")
				.put("and (name like ? or tel like ?)", "key", "%%%s%%").put("and tel = ?", "tel").put("and bob = ?", "none");
		HashMap<String, Object> query = new HashMap<>();
		query.put("name", "ann");
		query.put("age", "35");
		query.put("key", "3");
		query.put("tel", null);
		SqlAndParam built = SqlUtil.buildSql(param, query);
		// The key clause has two placeholders, so its value is bound twice. Name, age and key give
		// four markers and four values.
		assertEquals(built.getSql().chars().filter(c -> c == '?').count(), built.getParam().size());
		List<String> names = db.query("select name from person where 1 = 1" + built.getSql(), built.getParam().toArray());
		// Only annie passes. ann fails age > 35, bob fails like %ann%, and annie matches %3%
		// through tel 333. The null tel adds no clause.
		assertEquals(List.of("annie"), names);

		for (Object blank : new Object[] { " ", null }) {
			query.put("name", blank);
			try {
				// The third argument makes name required, so a blank or null value throws instead
				// of dropping the clause.
				SqlUtil.buildSql(Param.create().put("and name = ?", "name", true), query);
				fail("blank value accepted");
			} catch (Exception e) {
				assertEquals("name参数不能为空!", e.getMessage());
			}
		}
	}
}
