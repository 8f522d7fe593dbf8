/*
 * Test helpers that write and read the Bedel database with raw SQL over the connection of the
 * HibernateUtil session. Every statement goes through consultar, which closes the session
 * afterwards, so each helper call uses a fresh session. The insert helpers list values in the
 * column order of the bedel tables.
 */
package gov.pr.celepar.bedel.client;

import gov.pr.celepar.bedel.client.database.HibernateUtil;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Dados dos testes no banco do Bedel, gravados pela conexão do próprio HibernateUtil.
 */
public class BancoTeste {

	public static void limpar() throws Exception {
		// A single TRUNCATE of all the tables together keeps foreign keys between them from
		// blocking the cleanup.
		executar("TRUNCATE bedel.tb_logacessos, bedel.tb_restricaoconsumidor, bedel.tb_restricaoip,"
				+ " bedel.tb_consumidor, bedel.tb_servico, bedel.tb_servidor, bedel.tb_sistema, bedel.tb_configuracao");
	}

	public static void executar(String sql, Object... parametros) throws Exception {
		consultar(sql, parametros);
	}

	/**
	 * @return a primeira coluna da primeira linha, ou null sem resultado.
	 */
	public static Object consultar(String sql, Object... parametros) throws Exception {
		try {
			PreparedStatement ps = HibernateUtil.currentSession().connection().prepareStatement(sql);
			for (int i = 0; i < parametros.length; i++) {
				// JDBC parameters are 1-based, and setObject chooses the SQL type from each Java
				// value, so a long is bound as a bigint.
				ps.setObject(i + 1, parametros[i]);
			}
			Object valor = null;
			// execute returns true only for a result set, so inserts and deletes yield null. For
			// example, SELECT count(*) yields a Long such as 1L.
			if (ps.execute()) {
				ResultSet rs = ps.getResultSet();
				valor = rs.next() ? rs.getObject(1) : null;
			}
			ps.close();
			return valor;
		} finally {
			HibernateUtil.closeSession();
		}
	}

	public static void servico(long sistema, String sigla, String nome, long servidor, String url,
			boolean publico, boolean anexos) throws Exception {
		// ON CONFLICT DO NOTHING lets several services share one system or server row, and lets a
		// test's setup run again without failing.
		executar("INSERT INTO bedel.tb_sistema VALUES (?, ?) ON CONFLICT DO NOTHING", sistema, sigla);
		executar("INSERT INTO bedel.tb_servidor VALUES (?, ?) ON CONFLICT DO NOTHING", servidor, url);
		// The context is always exemplo, so the built address matches the path the example app is
		// served under.
		executar("INSERT INTO bedel.tb_servico (codsistema, nomeservico, codservidor, contexto, publico, anexos)"
				+ " VALUES (?, ?, ?, 'exemplo', ?, ?) ON CONFLICT DO NOTHING", sistema, nome, servidor, publico, anexos);
	}

	public static void regraIp(long sistema, String servico, String mascara, boolean ativa) throws Exception {
		executar("INSERT INTO bedel.tb_restricaoip VALUES (?, ?, CAST(? AS inet), ?)", sistema, servico, mascara, ativa);
	}

	public static void consumidor(long codigo, String nome) throws Exception {
		executar("INSERT INTO bedel.tb_consumidor VALUES (?, ?) ON CONFLICT DO NOTHING", codigo, nome);
	}

	public static void regraConsumidor(long consumidor, long sistema, String servico, boolean ativa) throws Exception {
		executar("INSERT INTO bedel.tb_restricaoconsumidor VALUES (?, ?, ?, ?)", consumidor, sistema, servico, ativa);
	}
}
