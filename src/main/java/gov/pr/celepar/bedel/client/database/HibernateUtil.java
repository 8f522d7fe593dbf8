/*
 * Ties the Bedel client to the Hibernate configuration named hibernate through
 * HibernateUtilFactory. Callers pair currentSession with closeSession in a finally block, as the
 * DAO and the test helpers do.
 */
package gov.pr.celepar.bedel.client.database;

import gov.pr.celepar.framework.database.HibernateUtilFactory;

import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Sessão Hibernate de cada thread sobre o banco do Bedel, configurada pelo hibernate.cfg.xml.
 */
public class HibernateUtil {

	/**
	 * Configuration name passed to HibernateUtilFactory on every call, so changing it switches
	 * which Hibernate configuration is used.
	 */
	private static final String CONFIGURACAO = "hibernate";

	/**
	 * @return a sessão desta thread, aberta se ainda não houver uma.
	 */
	public static Session currentSession() throws HibernateException {
		return HibernateUtilFactory.getInstance(CONFIGURACAO).currentSession();
	}

	/**
	 * Fecha a sessão desta thread.
	 */
	public static void closeSession() throws HibernateException {
		HibernateUtilFactory.getInstance(CONFIGURACAO).closeSession();
	}
}
