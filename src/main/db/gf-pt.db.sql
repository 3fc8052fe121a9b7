-- Asset gf-pt.db of GfDatabasePt (Room version 2).
-- categories_pt / messages_pt: the tables AppDaoPt reads (entities CategoryModelPt, MessageModelPt).
CREATE TABLE `categories_pt` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `messages_pt` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Pt reads and copyDatabase updates `messages(msg_id, favorite)`: a view over messages_pt
-- whose updates go to messages_pt. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `cat_id` AS `cat_id` FROM `messages_pt`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `messages_pt` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO categories_pt VALUES(1, 'Mensagens de amor', 'Love Messages');
INSERT INTO categories_pt VALUES(2, 'Bom dia', 'Good Morning Messages');
INSERT INTO categories_pt VALUES(3, 'Saudades de você', 'Miss You Messages');
INSERT INTO messages_pt VALUES(1, 'Eu te amo mais do que as palavras podem dizer.', 0, 1);
INSERT INTO messages_pt VALUES(2, 'Você é o meu mundo inteiro.', 0, 1);
INSERT INTO messages_pt VALUES(3, 'Cada momento com você é um presente.', 0, 1);
INSERT INTO messages_pt VALUES(4, 'Meu coração é seu para sempre.', 0, 1);
INSERT INTO messages_pt VALUES(5, 'Bom dia, meu amor! Tenha um lindo dia.', 0, 2);
INSERT INTO messages_pt VALUES(6, 'Acorde, meu sol. Estou pensando em você.', 0, 2);
INSERT INTO messages_pt VALUES(7, 'Estou com muita saudade de você.', 0, 3);
INSERT INTO messages_pt VALUES(8, 'Cada dia sem você parece longo.', 0, 3);
PRAGMA user_version = 2;
